package app.trip.addon;

import androidx.lifecycle.e1_2;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;

import ol.k_2;
import ol.m_2;

/**
 * Returns the fragment when the selector is 0. Any other selector returns fragment.Y().l(), passed
 * to k_2.f with a label first.
 */
public final class TripFragmentProvider extends m_2 implements nl.a_2 {
    public final int selector;
    public final TripFragment fragment;

    public TripFragmentProvider(TripFragment tripFragment, int selector) {
        super(0);
        this.selector = selector;
        this.fragment = tripFragment;
    }

    @Override
    public final Object e() {
        // Only the value 0 is special; every other selector falls to the default branch.
        switch (selector) {
            case 0:
                return fragment;
            default:
                e1_2 factory = fragment.Y().l();
                k_2.f("requireActivity().defaultViewModelProviderFactory", factory);
                return factory;
        }
    }
}
