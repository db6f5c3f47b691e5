/*
 * Supplies creation extras for a view model from a lazily resolved owner: the owner's default
 * extras if it provides them, otherwise CreationExtras.Empty.
 */
package viewmodel;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class LazyViewModelStoreSupplier extends Lambda implements Function0 {

    /**
     * Stored as Object and cast back to Lazy on each call.
     */
    public final Object owner;

    public LazyViewModelStoreSupplier(Lazy component) {
        super(0);
        this.owner = component;
    }

    @Override
    public final Object invoke() {
        // The lazy is read on each call, and the cast throws ClassCastException if its value is
        // not a ViewModelStoreOwner.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((Lazy) owner).getValue();
        boolean z = storeOwner instanceof HasDefaultViewModelProviderFactory;
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
        if (z) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) storeOwner;
        }
        return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
