/*
 * Handles the one-shot result of accepting an order. It unwraps an Event holding a Resource and
 * reads the order id and countdown from the view model. On success or failure it posts a tracking
 * event to EventBus and closes the current activity. A success also opens TripActivity for the
 * order first, and a failure shows the error through ErrorHandler. Nothing happens when the event
 * yields no resource, the order id is unset or the fragment has no activity.
 */
package app.order2;

import android.app.Activity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.core.queue.Resource;
import app.bus.EventBus;
import app.ui4.Event;

import net.zallerel.driver.app.ui.order.fragment.OrderFragment;
import net.zallerel.driver.app.ui.order.fragment.OrderViewModel;
import net.zallerel.driver.app.ui.trip.TripActivity;
import net.zallerel.driver.base.ui.ErrorHandler;

public final class AcceptResultHandler extends Lambda implements Function1 {
    public final OrderFragment fragment;
    public final OrderViewModel viewModel;

    public AcceptResultHandler(OrderFragment orderFragment, OrderViewModel orderViewModel) {
        super(1);
        this.fragment = orderFragment;
        this.viewModel = orderViewModel;
    }

    @Override
    public final Object invoke(Object p0) {
        Event event = (Event) p0;
        // A null from consume() ends the call with no effect; Unit is still returned.
        Resource resource = (Resource) event.consume();
        if (resource != null) {
            OrderViewModel orderViewModel = this.viewModel;
            OrderFragment orderFragment = this.fragment;
            String currentOrderId = orderViewModel.getOrderId().getValue();
            if (currentOrderId != null) {
                String orderId = currentOrderId;
                Activity currentActivity = orderFragment.getActivity();
                if (currentActivity != null) {
                    Activity activity = currentActivity;
                    Long countDown = (Long) orderViewModel.getCountDown().getValue();
                    // A missing countdown counts as 0, so the success event then carries "0" as
                    // its countdown.
                    long time = (countDown == null ? Long.valueOf(0L) : countDown).longValue();
                    Resource acceptResult = resource;
                    if (acceptResult instanceof Resource.Success) {
                        ((Boolean) ((Resource.Success) acceptResult).data).getClass();
                        // The tracked id comes from the fragment's view-model owner, not the
                        // captured view model, and falls back to an empty string when unset.
                        String trackedOrderId = orderFragment.getViewModelOwner().getOrderId().getValue();
                        EventBus.post("net.zallerel.driver.app.accept_view", new Pair("STATUS", "ACCEPT_SUCCESS"), new Pair("order_id", trackedOrderId == null ? "" : trackedOrderId), new Pair("accept_order_countdown", String.valueOf(time)));
                        TripActivity.Launcher.start(activity, orderId);
                        activity.finish();
                    }
                    Resource failureResult = resource;
                    if (failureResult instanceof Resource.Error) {
                        String trackedOrderId = orderFragment.getViewModelOwner().getOrderId().getValue();
                        EventBus.post("net.zallerel.driver.app.accept_view", new Pair("STATUS", "ACCEPT_FAILED"), new Pair("order_id", trackedOrderId != null ? trackedOrderId : ""), new Pair("accept_order_countdown", Long.valueOf(time)));
                        ErrorHandler.ErrorHandlerDefaults.showException(orderFragment, ((Resource.Error) failureResult).throwable);
                        activity.finish();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
