/*
 * Supplies the view-model factory for TripFragment lazily. invoke resolves the owner from the Lazy
 * and uses that owner's default factory when it has one; otherwise it falls back to the fragment's
 * own factory.
 */
package trip2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;

public final class TripViewModelOwnerProvider extends Lambda implements Function0 {
    public final TripFragment fragment;
    public final Object flowSource;

    public TripViewModelOwnerProvider(TripFragment fragment, Lazy flowSource) {
        super(0);
        this.fragment = fragment;
        this.flowSource = flowSource;
    }

    @Override
    public final Object invoke() {
        HasDefaultViewModelProviderFactory candidate;
        // flowSource always holds the Lazy passed to the constructor, so this cast cannot fail.
        // getValue creates the owner on first use.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) flowSource).getValue();

        if (owner instanceof HasDefaultViewModelProviderFactory) {
            candidate = (HasDefaultViewModelProviderFactory) owner;
        } else {
            candidate = null;
        }
        // An owner without a default factory, or one whose factory is null, falls through to the
        // fragment's factory.
        if (candidate != null) {
            ViewModelProvider.Factory defaultFactory = candidate.getDefaultViewModelProviderFactory();
            if (defaultFactory != null) {
                return defaultFactory;
            }
        }
        return fragment.getDefaultViewModelProviderFactory();
    }
}
