package app.notification;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Runs when the activity's context becomes available. The injected flag makes every call after the
 * first do nothing.
 */
public final class NotificationActivityInjector implements OnContextAvailableListener {
    public final net.zallerel.driver.app.ui.notification.Hilt_NotificationActivity activity;

    public NotificationActivityInjector(net.zallerel.driver.app.ui.notification.Hilt_NotificationActivity activity) {
        this.activity = activity;
    }

    @java.lang.Override
    public final void onContextAvailable(Context context) {
        net.zallerel.driver.app.ui.notification.Hilt_NotificationActivity hiltActivity = activity;
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            // Nothing is injected into this activity; only the component and the activity type are checked.
            app.notification.NotificationActivity_GeneratedInjector injector = (app.notification.NotificationActivity_GeneratedInjector) hiltActivity.generatedComponent();
            net.zallerel.driver.app.ui.notification.NotificationActivity notificationActivity = (net.zallerel.driver.app.ui.notification.NotificationActivity) hiltActivity;
            injector.getClass();
        }
    }
}
