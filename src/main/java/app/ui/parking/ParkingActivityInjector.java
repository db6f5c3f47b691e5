/*
 * Context-available listener that runs injection for a Hilt_ParkingActivity. It is guarded by the
 * activity's own injected flag and uses the activity's generated component as a
 * ParkingActivityComponent.
 */
package app.ui.parking;

import net.zallerel.driver.app.ui.parking.Hilt_ParkingActivity;
import net.zallerel.driver.app.ui.parking.ParkingActivity;
import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class ParkingActivityInjector implements OnContextAvailableListener {
    public final Hilt_ParkingActivity activity;

    public ParkingActivityInjector(Hilt_ParkingActivity activity) {
        this.activity = activity;
    }

    // Injects the activity only once, when its context becomes available.
    @Override
    public final void onContextAvailable(Context context) {
        Hilt_ParkingActivity activity = this.activity;
        if (!activity.injected) {
            // The flag is set before the component is fetched, so a repeated callback skips this
            // block.
            activity.injected = true;
            ParkingActivityComponent component = (ParkingActivityComponent) activity.generatedComponent();
            // The cast requires the activity to actually be a ParkingActivity, otherwise a
            // ClassCastException is thrown.
            ParkingActivity parkingActivity = (ParkingActivity) activity;
            component.getClass();
        }
    }
}
