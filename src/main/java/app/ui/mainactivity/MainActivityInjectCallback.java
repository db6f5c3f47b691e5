/*
 * Context-available callback that injects MainActivity through its generated component, cast to
 * MainActivityComponent, the first time it fires.
 */
package app.ui.mainactivity;

import net.zallerel.driver.app.ui.main.Hilt_MainActivity;
import net.zallerel.driver.app.ui.main.MainActivity;
import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class MainActivityInjectCallback implements OnContextAvailableListener {
    public final Hilt_MainActivity activity;

    public MainActivityInjectCallback(Hilt_MainActivity hiltMainActivity) {
        this.activity = hiltMainActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_MainActivity hiltMainActivity = this.activity;
        // Setting injected before the call means repeat callbacks skip injection.
        if (!hiltMainActivity.injected) {
            hiltMainActivity.injected = true;
            ((MainActivityComponent) hiltMainActivity.generatedComponent()).injectMainActivity((MainActivity) hiltMainActivity);
        }
    }
}
