/*
 * Registered as a context-available listener on a Hilt_CheckingActivity, it runs the injection
 * step at most once per activity, using the activity's injected flag as the guard so later context
 * callbacks do nothing.
 */
package app.faceid.coroutine;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import net.zallerel.driver.app.ui.faceid.CheckingActivity;
import net.zallerel.driver.app.ui.faceid.Hilt_CheckingActivity;

public final class CheckingActivityInjector implements OnContextAvailableListener {
    public final Hilt_CheckingActivity activity;

    public CheckingActivityInjector(Hilt_CheckingActivity activity) {
        this.activity = activity;
    }

    // Injects the activity once, when its context becomes available.
    @Override
    public final void onContextAvailable(Context context) {
        Hilt_CheckingActivity hiltActivity = this.activity;
        if (!hiltActivity.injected) {
            // Setting the flag before fetching the component means later callbacks skip this block
            // even if the component lookup or cast below throws.
            hiltActivity.injected = true;
            CheckingActivity_GeneratedInjector component = (CheckingActivity_GeneratedInjector) hiltActivity.generatedComponent();
            CheckingActivity activity = (CheckingActivity) hiltActivity;
            component.getClass();
        }
    }
}
