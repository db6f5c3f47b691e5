/*
 * Reacts to each refreshed order state. A cancelled or completed order closes the fragment's
 * activity, and a trip-cancel event is posted for cancellations. An order that is still open and
 * flagged isObvoVia records that flag in shared preferences and broadcasts the order as
 * connecting. An error is shown through ErrorHandler and also closes the activity.
 */
package app.order2;

import android.app.Activity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.core.queue.Resource;
import app.bus.EventBus;
import ui.ListUtils;

import net.zallerel.driver.app.ui.order.fragment.OrderFragment;
import net.zallerel.driver.app.ui.order.fragment.OrderViewModel;
import net.zallerel.driver.base.entity.OrderDetail;
import net.zallerel.driver.base.ui.ErrorHandler;
import kotlin.collections.CollectionsKt;

public final class CancelResultHandler extends Lambda implements Function1 {
    public final OrderFragment fragment;
    public final OrderViewModel viewModel;

    public CancelResultHandler(OrderFragment orderFragment, OrderViewModel orderViewModel) {
        super(1);
        this.fragment = orderFragment;
        this.viewModel = orderViewModel;
    }

    @Override
    public final Object invoke(Object p0) {
        Resource resource = (Resource) p0;
        Resource it = resource;
        if (it instanceof Resource.Success) {
            // The cast expects the success data to be an OrderDetail; a null detail fails at
            // getStatus with NullPointerException.
            OrderDetail orderDetail = (OrderDetail) ((Resource.Success) it).data;
            // Example: CANCELLED posts the cancel event and then finishes below, while COMPLETED
            // finishes without posting it.
            if (ListUtils.listOf(OrderDetail.Status.CANCELLED).contains(orderDetail.getStatus())) {
                String id = orderDetail.getId();
                EventBus.post("net.zallerel.driver.app.trip_cancel", new Pair("order_id", id == null ? "" : id));
            }
            if (CollectionsKt.listOf(new OrderDetail.Status[]{OrderDetail.Status.CANCELLED, OrderDetail.Status.COMPLETED}).contains(orderDetail.getStatus())) {
                Activity activity = this.fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            } else if (orderDetail.isObvoVia()) {
                OrderViewModel orderViewModel = this.viewModel;
                orderViewModel.getSharedPrefs().setObvoVia(true);
                EventBus.post("is_ride_connecting", new Pair("ORDER", orderDetail));
            }
        }
        if (it instanceof Resource.Error) {
            OrderFragment orderFragment = this.fragment;
            Resource.Error error = (Resource.Error) it;
            ErrorHandler.ErrorHandlerDefaults.showException(orderFragment, error.throwable);
            // The activity is null when the fragment is detached; then only the error is shown.
            Activity activity = orderFragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
        return Unit.INSTANCE;
    }
}
