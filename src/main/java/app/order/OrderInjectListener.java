/*
 * Runs the order activity's one-time injection step once a context is available. The activity's
 * injected flag is shared with the activity itself, so repeated callbacks do nothing after the
 * first.
 */
package app.order;

import net.zallerel.driver.app.ui.order.Hilt_OrderActivity;
import net.zallerel.driver.app.ui.order.OrderActivity;
import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class OrderInjectListener implements OnContextAvailableListener {

    public final Hilt_OrderActivity order;

    public OrderInjectListener(Hilt_OrderActivity order) {
        this.order = order;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_OrderActivity activity = order;
        // The flag is flipped before the component is fetched, so a second callback on the same
        // activity skips this block.
        if (!activity.injected) {
            activity.injected = true;
            // The component has no members to inject into this activity.
            OrderInjector injector = (OrderInjector) activity.generatedComponent();
            OrderActivity orderActivity = (OrderActivity) activity;
        }
    }
}
