/*
 * Registered as a context-available listener on a Hilt_EnrollActivity, it runs the injection step
 * at most once per activity, using the activity's injected flag as the guard so later context
 * callbacks do nothing.
 */
package app.faceid.coroutine;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import net.zallerel.driver.app.ui.faceid.EnrollActivity;
import net.zallerel.driver.app.ui.faceid.Hilt_EnrollActivity;

public final class EnrollActivityInjector implements OnContextAvailableListener {
    public final Hilt_EnrollActivity activity;

    public EnrollActivityInjector(Hilt_EnrollActivity activity) {
        this.activity = activity;
    }

    // Injects the activity once, when its context becomes available.
    @Override
    public final void onContextAvailable(Context context) {
        Hilt_EnrollActivity hiltActivity =this.activity;
        if (!hiltActivity.injected) {
            // Setting the flag first means later callbacks skip this block even if the component
            // lookup or cast below throws.
            hiltActivity.injected = true;
            EnrollActivity_GeneratedInjector component = (EnrollActivity_GeneratedInjector) hiltActivity.generatedComponent();
            EnrollActivity activity = (EnrollActivity) hiltActivity;
            component.getClass();
        }
    }
}
