/*
 * Listener that runs an activity's injection once its context becomes available; actionId picks
 * the activity type. Index 0 treats the activity as HomeActivity and, guarded by its injected
 * flag, passes it to its generated component through HomeActivityListener. Any other index calls
 * the web vehicle safety activity's inject method.
 */
package app.home;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import net.zallerel.driver.app.ui.home.Hilt_HomeActivity;
import net.zallerel.driver.app.ui.home.HomeActivity;
import net.zallerel.driver.app.ui.webview.Hilt_WebVehicleSafetyActivity;
import net.zallerel.driver.base.ui.BaseActivity;

public final class HomeInitAction implements OnContextAvailableListener {

    /**
     * Must match the runtime type of activity, because each case casts it without checking.
     */
    public final int actionId;
    public final BaseActivity activity;

    public HomeInitAction(BaseActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    // Runs the one-time injection of the activity selected by actionId.
    @Override
    public final void onContextAvailable(Context context) {
        switch (actionId) {
            case 0:
                Hilt_HomeActivity homeActivity = (Hilt_HomeActivity) activity;
                // Setting the flag before the component call stops a repeat context callback from
                // injecting a second time.
                if (!homeActivity.injected) {
                    homeActivity.injected = true;
                    ((HomeActivityListener) homeActivity.generatedComponent())
                            .onHomeActivityReady((HomeActivity) homeActivity);
                }
                break;
            default:
                ((Hilt_WebVehicleSafetyActivity) activity).inject();
                break;
        }
    }
}
