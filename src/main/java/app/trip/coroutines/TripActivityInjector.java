/*
 * Listener that runs the trip activity's one-time component lookup when its context becomes
 * available. The activity's injected flag is checked and set first, so repeated callbacks skip the
 * lookup. The component must be a TripActivityComponent and the activity a TripActivity, or the
 * casts fail.
 */
package app.trip.coroutines;

import androidx.activity.contextaware.OnContextAvailableListener;

import net.zallerel.driver.app.ui.trip.Hilt_TripActivity;
import net.zallerel.driver.app.ui.trip.TripActivity;

public final class TripActivityInjector implements OnContextAvailableListener {
    public final Hilt_TripActivity activity;

    public TripActivityInjector(Hilt_TripActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        if (!this.activity.injected) {
            this.activity.injected = true;
            TripActivityComponent component = (TripActivityComponent) this.activity.generatedComponent();
            TripActivity tripActivity = (TripActivity) activity;
            // The component is only checked for null here.
            component.getClass();
        }
    }
}
