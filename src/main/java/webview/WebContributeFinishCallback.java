/*
 * Runs the contribute activity's member injection as soon as the activity reports that its context
 * is available. The context argument is not used.
 */
package webview;

import net.zallerel.driver.app.ui.webview.Hilt_WebContributeActivity;
import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class WebContributeFinishCallback implements OnContextAvailableListener {
    public final Hilt_WebContributeActivity activity;

    public WebContributeFinishCallback(Hilt_WebContributeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
