package app.trip.addon;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;


/**
 * Prefers the factory of the lazily resolved owner.
 */
public final class DefaultViewModelFactoryProvider extends Lambda implements Function0 {
    public final TripFragment fragment;
    public final Object viewModelLazy;

    public DefaultViewModelFactoryProvider(TripFragment tripFragment, Lazy lazy) {
        super(0);
        this.fragment = tripFragment;
        this.viewModelLazy = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner ownerView = (ViewModelStoreOwner) ((Lazy) viewModelLazy).getValue();
        HasDefaultViewModelProviderFactory owner;
        if (ownerView instanceof HasDefaultViewModelProviderFactory) {
            owner = (HasDefaultViewModelProviderFactory)ownerView;
        } else {
            owner = null;
        }

        ViewModelProvider.Factory factory;
        if (owner != null) {
            factory = owner.l();
            // If the owner has no factory, or is not an l_2, the fragment's own factory is used.
            if (factory == null) {
                factory = fragment.l();
            }
        } else {
            factory = fragment.l();
        }

        return factory;
    }
}
