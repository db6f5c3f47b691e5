/*
 * Supplies CreationExtras for a view model lookup. It resolves the lazily held owner on each call,
 * then returns the owner's default creation extras if it has a default factory, or
 * CreationExtras.Empty if it does not.
 */
package app.observers;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiveDataLambda extends Lambda implements Function0 {
    /**
     * Holds the Lazy passed to the constructor, which invoke casts back to Lazy.
     */
    public final Object liveData;

    public LiveDataLambda(Lazy lazy) {
        super(0);
        this.liveData = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.liveData).getValue();
        HasDefaultViewModelProviderFactory hasProvider = null;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasProvider = (HasDefaultViewModelProviderFactory) owner;
        }
        return hasProvider != null ? hasProvider.getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
    }
}
