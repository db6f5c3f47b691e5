/*
 * Resolves a ViewModelProvider.Factory: the default factory of the owner held in the lazy value
 * when that owner offers one, otherwise the TripFragment's own default factory.
 */
package obvovia;

import kotlin.Lazy;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LifecycleOwnerSupplier extends Lambda implements Function0 {
    public final TripFragment fragment;
    public final Object lazy;

    public LifecycleOwnerSupplier(TripFragment tripFragment, Lazy lazy) {
        super(0);
        fragment = tripFragment;
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        // Reading the lazy value creates the owner on first call; the cast throws
        // ClassCastException if it is not a ViewModelStoreOwner.
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((Lazy) lazy).getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
        ViewModelProvider.Factory factory = hasDefaultViewModelProviderFactory == null ? null : hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
        // A null factory from the owner also falls back to the fragment.
        return factory == null ? fragment.getDefaultViewModelProviderFactory() : factory;
    }
}
