/*
 * Gives a lazy view-model store owner its default view model creation extras. Empty extras are
 * returned when the owner does not implement HasDefaultViewModelProviderFactory.
 */
package app.ui3;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;


public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Object owner;

    public ViewModelStoreSupplier(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // The owner is resolved on the first invoke. If the lazy value is not a
        // ViewModelStoreOwner, the cast throws ClassCastException.
        ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) owner).getValue();
        HasDefaultViewModelProviderFactory factoryOwner;
        if (value instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) value;
        } else {
            factoryOwner = null;
        }
        return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
