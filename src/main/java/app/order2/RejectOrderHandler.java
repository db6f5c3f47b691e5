/*
 * Handles the reject action on an order header. It posts a REJECT tracking event with the current
 * order id and starts cancelOrder on the view model in a GlobalScope coroutine. It then finishes
 * the activity at once.
 */
package app.order2;

import android.app.Activity;
import android.view.View;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.bus.EventBus;
import app.ui4.LiveDataMergeKt;

import net.zallerel.driver.app.ui.order.fragment.OrderFragment;
import net.zallerel.driver.app.ui.order.fragment.OrderViewModel;
import net.zallerel.driver.app.ui.order.fragment.adapters.OrderHeaderViewItem;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class RejectOrderHandler extends Lambda implements Function2 {
    public final OrderFragment fragment;

    public RejectOrderHandler(OrderFragment orderFragment) {
        super(2);
        this.fragment = orderFragment;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        View view = (View) p0;
        OrderHeaderViewItem orderHeaderViewItem = (OrderHeaderViewItem) p1;
        String orderId = this.fragment.getViewModelOwner().getOrderId().getValue();
        // A missing order id is sent as an empty string.
        EventBus.post("net.zallerel.driver.app.accept_view", new Pair("STATUS", "REJECT"), new Pair("order_id", orderId == null ? "" : orderId));
        OrderViewModel viewModel = this.fragment.getViewModelOwner();
        GlobalScope scope = GlobalScope.INSTANCE;
        app.ui4.CoroutineErrorHandler exceptionHandler = LiveDataMergeKt.exceptionHandler;
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        exceptionHandler.getClass();
        // cancelOrder sets the view model's LiveData, which only the main thread may do: it runs there (on IO it threw, and
        // the rejection never reached the backend).
        BuildersKt.launch(scope, CoroutineContext.Element.DefaultImpls.plus(exceptionHandler, Dispatchers.getMain()), CoroutineStart.DEFAULT, (s, c) -> CancelOrderCoroutineKt.cancelOrder(viewModel, c));
        // finish() is called without waiting for cancelOrder, so the screen closes whether or not
        // the cancel succeeds.
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
