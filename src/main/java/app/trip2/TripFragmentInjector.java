/*
 * Lets the trip fragment's generated component inject members into a TripFragment on attach.
 */
package app.trip2;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;

public interface TripFragmentInjector {
    void inject(TripFragment tripFragment);
}
