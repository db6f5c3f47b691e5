/*
 * Reacts to each OrderDetailForRide and, once the order reaches a final state, winds down the trip
 * screen. A cancelled order is announced on the EventBus with its id. A completed order starts
 * observeData on the main dispatcher's immediate variant. In both cases the activity is then
 * finished and openNextTrip is launched. Each coroutine runs in a fresh CoroutineScope with its
 * own job, so finishing the activity does not cancel it.
 */
package net.zallerel.driver.app.ui.trip;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.bus.EventBus;

import ui.ListUtils;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import net.zallerel.driver.base.entity.OrderDetail;

import kotlin.jvm.functions.Function1;


import kotlin.jvm.internal.Lambda;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class TripCompletionHandler extends Lambda implements Function1 {
    public final TripActivity activity;
    public final TripGlobalViewModel viewModel;

    public TripCompletionHandler(TripActivity tripActivity, TripGlobalViewModel tripGlobalViewModel) {
        super(1);
        this.activity = tripActivity;
        this.viewModel = tripGlobalViewModel;
    }

    @Override
    public final Object invoke( Object obj) {
        TripGlobalViewModel.OrderDetailForRide orderDetailForRide = (TripGlobalViewModel.OrderDetailForRide) obj;
        OrderDetail.Status status = orderDetailForRide.getOrderDetail().getStatus();
        OrderDetail orderDetail = orderDetailForRide.getOrderDetail();
        String subStatus = orderDetail.getSubStatus();
        OrderDetail.Status status2 = OrderDetail.Status.COMPLETED;
        OrderDetail.Status status3 = OrderDetail.Status.CANCELLED;

        // Only COMPLETED and CANCELLED pass, and a COMPLETED order whose sub-status equals
        // RETURNING's value is excluded. For example, COMPLETED with sub-status RETURNING does
        // nothing, while COMPLETED with any other sub-status proceeds.
        if (CollectionsKt.listOf(new OrderDetail.Status[]{status2, status3}).contains(status) && (!ListUtils.singletonList(status2).contains(status) || !Intrinsics.areEqual(subStatus, OrderDetail.Status.RETURNING.getValue()))) {
            if (ListUtils.singletonList(status3).contains(status)) {
                String id = orderDetail.getId();
                // A null id is posted as an empty string, so listeners always receive a non-null
                // order id.
                EventBus.post("net.zallerel.driver.app.trip_cancel", new Pair<>("order_id", id == null ? "" : id));
            } else if (ListUtils.singletonList(status2).contains(status)) {
                // Reading the field makes sure the dispatchers are initialized.
                CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
                // Main.immediate starts the coroutine without a redispatch when this is already
                // running on the main thread.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().getImmediate()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ObserveDataCoroutineKt.observeData(this.activity, orderDetailForRide, this.viewModel, continuation));
            }
            // Reached for both cancelled and completed orders, after their own step has run or
            // been launched.
            this.activity.finish();
            CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().getImmediate()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> OpenNextTripCoroutineKt.openNextTrip(scope, this.activity, continuation));
        }
        return Unit.INSTANCE;
    }
}
