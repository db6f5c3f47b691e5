/*
 * Runs a one-time setup step for the chat activity when its context becomes available, guarded by
 * the activity's own injected flag so repeat callbacks do nothing.
 */
package chat2;

import net.zallerel.driver.app.ui.chat.ChatActivity;
import net.zallerel.driver.app.ui.chat.Hilt_ChatActivity;
import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class ChatActivityInjector implements OnContextAvailableListener {

    public final Hilt_ChatActivity activity;

    public ChatActivityInjector(Hilt_ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_ChatActivity activity1 = activity;
        if (!activity1.injected) {
            // The flag is set before the component is fetched, so a failure below is not retried
            // on a later callback.
            activity1.injected = true;
            ActivityComponent generatedComponent = (ActivityComponent) activity1.generatedComponent();
            ChatActivity activity2 = ((ChatActivity) activity1);
            // nothing to inject; only the component's presence is checked
            generatedComponent.getClass();
        }
    }
}
