package app.order;

import al.w_2;

import android.os.Bundle;

import androidx.lifecycle.a1_2;

import bl.o_2;
import bl.u_2;

import io.v0_2;

import lo.h_2;

import net.zallerel.driver.app.ui.order.OrderActivity;
import net.zallerel.driver.app.ui.order.OrderGlobalViewModel;

import app.ui4.LiveDataMergeKt;

/**
 * Refreshes the order detail when an incoming notification bundle names the id held in the view
 * model.
 */
public final class OrderNotificationCollector<T> implements h_2 {

    public final OrderActivity activity;

    public OrderNotificationCollector(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object a(Object value, el.d_2 continuation) {
        String type;
        Bundle notification = (Bundle) value;
        String orderId = notification.getString("order_id");
        // Bundles without an order_id are ignored.
        if (orderId == null) {
            return w_2.a;
        }

        OrderActivity activity = this.activity;
        type = notification.getString("type");
        // Refresh only when the id equals languageLive's current value and the type is neither
        // trip_dispatch nor trip_request.
        if (orderId.equals(((OrderGlobalViewModel) activity.viewModel.getValue()).languageLive.getValue())
                && !u_2.E((Iterable) o_2.o(new String[]{"trip_dispatch", "trip_request"}), type)) {
            OrderGlobalViewModel viewModel =
                    (OrderGlobalViewModel) activity.viewModel.getValue();

            e6.a_2 scope = a1_2.a(viewModel);
            // Unused read of the default scheduler before the IO scheduler is taken.
            po.c_2 defaultScheduler = v0_2.a;
            // The refresh starts in the view model's scope with the shared exceptionHandler
            // combined into its context.
            io.f_2.c(scope,
                    el.f_2.a_2.a_3.c(LiveDataMergeKt.exceptionHandler, po.b_2.p), null,
                    new RefreshOrderDetailCoroutine(viewModel, null), 2);
        }

        return w_2.a;
    }
}
