package app.trip.addon;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class AddOnViewModelStoreProvider extends Lambda implements Function0 {
    public final Object viewModelLazy;

    public AddOnViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.viewModelLazy = lazy;
    }

    /**
     * Reading the lazy here creates its value on first use. An owner that is not an l_2 gets the
     * shared fallback store.
     */
    @Override
    public final Object invoke() {
        ViewModelStoreOwner ownerView = (ViewModelStoreOwner) ((Lazy) viewModelLazy).getValue();
        HasDefaultViewModelProviderFactory owner;
        if (ownerView instanceof HasDefaultViewModelProviderFactory) {
            owner = (HasDefaultViewModelProviderFactory)ownerView;
        } else {
            owner = null;
        }
        Object store = owner != null ? owner.m() : CreationExtras.Empty.INSTANCE;
        return store;
    }
}
