/*
 * Resolves the ViewModel factory for a lazily obtained store owner. It prefers the owner's own
 * default factory and falls back to the trip fragment's factory.
 */
package app.ui.callbacks;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;

public final class ViewModelFactoryLookup extends Lambda implements Function0 {
    public final TripFragment fragment;
    public final Object source;

    public ViewModelFactoryLookup(TripFragment tripFragment, Lazy lazy) {
        super(0);
        this.fragment = tripFragment;
        // Stored as Object and cast back to Lazy in invoke. The owner is not resolved until invoke
        // first runs.
        this.source = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory viewModelProviderFactory;
        // Calling getValue initialises the Lazy on first use, so the owner is created no earlier
        // than the first factory request.
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((Lazy) this.source).getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
        // Falls back to the fragment's factory when the owner does not implement
        // HasDefaultViewModelProviderFactory or returns a null factory. For example, a plain
        // ViewModelStoreOwner yields the fragment's factory.
        return (hasDefaultViewModelProviderFactory == null || (viewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) ? this.fragment.getDefaultViewModelProviderFactory() : viewModelProviderFactory;
    }
}
