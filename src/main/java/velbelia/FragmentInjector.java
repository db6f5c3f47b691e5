/*
 * Interface that the Hilt component is cast to in order to inject a HomeParkingFragment's members.
 */
package velbelia;

import net.zallerel.driver.app.ui.parking.home.HomeParkingFragment;

public interface FragmentInjector {
    void inject(HomeParkingFragment fragment);
}
