package app.trip.addon;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


/**
 * Returns the owner's store when the lazy's value is an l_2, and otherwise the shared fallback
 * store.
 */
public final class AddOnViewModelStoreFactory extends Lambda implements Function0 {
    public final Object viewModelLazy;

    public AddOnViewModelStoreFactory(Lazy lazy) {
        super(0);
        this.viewModelLazy = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner ownerView = (ViewModelStoreOwner) ((Lazy)viewModelLazy).getValue();
        HasDefaultViewModelProviderFactory owner;
        if (ownerView instanceof HasDefaultViewModelProviderFactory) {
            owner = (HasDefaultViewModelProviderFactory)ownerView;
        } else {
            owner = null;
        }

        Object store;
        if (owner != null) {
            store = owner.m();
        } else {
            store = CreationExtras.Empty.INSTANCE;
        }

        return store;
    }
}
