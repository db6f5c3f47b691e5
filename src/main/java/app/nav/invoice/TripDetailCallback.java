/*
 * Callback contract that receives a trip detail fragment to act on.
 */
package app.nav.invoice;

import net.zallerel.driver.app.ui.main.fragment.trip_detail.TripDetailFragment;

public interface TripDetailCallback {
    void accept(TripDetailFragment fragment);
}
