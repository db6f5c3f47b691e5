package app.trip.addon;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;

import ol.m_2;

/**
 * Always supplies the TripFragment that was given at construction.
 */
public final class FragmentProvider extends m_2 implements nl.a_2 {
    public final TripFragment fragment;

    public FragmentProvider(TripFragment tripFragment) {
        super(0);
        this.fragment = tripFragment;
    }

    @Override
    public final Object e() {
        return fragment;
    }
}
