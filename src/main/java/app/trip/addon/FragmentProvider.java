package app.trip.addon;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A Function0 that returns the TripFragment given at construction and keeps a strong reference to
 * it.
 */
public final class FragmentProvider extends Lambda implements Function0 {
    public final TripFragment fragment;

    public FragmentProvider(TripFragment tripFragment) {
        super(0);
        this.fragment = tripFragment;
    }

    @Override
    public final Object invoke() {
        // The same instance is returned on every call.
        return fragment;
    }
}
