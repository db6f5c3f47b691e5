/*
 * Gives the creation extras for view models of a lazily resolved owner, or empty extras when that
 * owner offers no defaults.
 */
package heatmap.observers;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreLambda extends Lambda implements Function0 {
    public final Object liveData;

    public ViewModelStoreLambda(Lazy lazy) {
        super(0);
        this.liveData = lazy;
    }

    @Override
    public final Object invoke() {
        // The owner is fetched from the Lazy only when invoke runs, so it can be resolved after
        // this object is built.
        ViewModelStoreOwner liveData = (ViewModelStoreOwner) ((Lazy) this.liveData).getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = liveData instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) liveData : null;
        return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
