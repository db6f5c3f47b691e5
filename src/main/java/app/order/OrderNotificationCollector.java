/*
 * Collects notification Bundles for the order screen and, when one concerns the order the view
 * model tracks, launches a refresh of the order detail on the view model's scope. A bundle without
 * "order_id" is ignored. Trip dispatch and trip request notifications never trigger the refresh.
 */
package app.order;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;


import net.zallerel.driver.app.ui.order.OrderActivity;
import net.zallerel.driver.app.ui.order.OrderGlobalViewModel;

import app.ui4.LiveDataMergeKt;

public final class OrderNotificationCollector implements FlowCollector {

    public final OrderActivity activity;

    public OrderNotificationCollector(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        String type;
        Bundle notification = (Bundle) value;
        String orderId = notification.getString("order_id");
        if (orderId == null) {
            return Unit.INSTANCE;
        }

        OrderActivity activity = this.activity;
        type = notification.getString("type");
        // Example: order_id "A" with the flow value "A" and type "trip_update" launches the
        // refresh. Type "trip_request" does not. A missing type is not in the list, so it also
        // launches.
        if (orderId.equals(((OrderGlobalViewModel) activity.createViewModel()).getLanguageFlow().getValue())
                && !CollectionsKt.contains((Iterable) CollectionsKt.listOf(new String[]{"trip_dispatch", "trip_request"}), type)) {
            OrderGlobalViewModel viewModel =
                    (OrderGlobalViewModel) activity.createViewModel();

            CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
            // Unused read of the default scheduler before the IO scheduler is taken.
            CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
            // Runs on the IO dispatcher with the shared exception handler. emit returns Unit right
            // after launching and does not wait for the refresh.
            BuildersKt.launch(scope, CoroutineContext.Element.DefaultImpls.plus(LiveDataMergeKt.exceptionHandler, Dispatchers.getIO()), CoroutineStart.DEFAULT, RefreshOrderDetailCoroutineKt.refreshOrderDetailBlock(viewModel));
        }

        return Unit.INSTANCE;
    }
}
