/*
 * Resolves the creation extras for a lazily obtained store owner. It returns the owner's default
 * extras when it offers them and CreationExtras.Empty otherwise.
 */
package app.ui.callbacks;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerLookup extends Lambda implements Function0 {
    public final Object source;

    public ViewModelOwnerLookup(Lazy lazy) {
        super(0);
        this.source = lazy;
    }

    @Override
    public final Object invoke() {
        // getValue initialises the Lazy on its first call, so the owner is resolved only when
        // extras are first needed.
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((Lazy) this.source).getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
        // An owner that does not implement HasDefaultViewModelProviderFactory gets the shared
        // empty extras instead of null.
        return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
