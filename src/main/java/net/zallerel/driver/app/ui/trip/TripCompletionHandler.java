package net.zallerel.driver.app.ui.trip;

import al.Pair;
import al.Unit;

import bl.ListFactory;

import app.di.EventTracker;

import ui.ListUtils;

import io.BuildersKt;
import io.CoroutineScopeKt;
import io.Dispatchers;

import net.zallerel.driver.base.entity.OrderDetail;

import nl.Function1;

import no.MainDispatcherHolder;

import ol.Intrinsics;
import ol.Lambda;

import app.scheduler.DefaultScheduler;

/**
 * Reacts to order updates and closes the trip screen once the order reaches a final state.
 */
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
        OrderDetail.Status status = orderDetailForRide.orderDetail.getStatus();
        OrderDetail orderDetail = orderDetailForRide.orderDetail;
        String subStatus = orderDetail.getSubStatus();
        OrderDetail.Status status2 = OrderDetail.Status.COMPLETED;
        OrderDetail.Status status3 = OrderDetail.Status.CANCELLED;

        // Only COMPLETED or CANCELLED orders continue. A COMPLETED order whose subStatus equals
        // RETURNING's value is ignored and the screen stays open.
        if (ListFactory.asList(new OrderDetail.Status[]{status2, status3}).contains(status) && (!ListUtils.singletonList(status2).contains(status) || !Intrinsics.areEqual(subStatus, OrderDetail.Status.RETURNING.getValue()))) {
            if (ListUtils.singletonList(status3).contains(status)) {
                String id = orderDetail.getId();
                // A missing order id is tracked as an empty string.
                EventTracker.track("net.zallerel.driver.app.trip_cancel", new Pair<>("order_id", id == null ? "" : id));
            } else if (ListUtils.singletonList(status2).contains(status)) {
                // Reading the field makes sure the dispatchers are initialized.
                DefaultScheduler defaultScheduler = Dispatchers.Default;
                // The scope is created here and is not tied to the activity, so this coroutine
                // keeps running after finish() below.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(MainDispatcherHolder.dispatcher.getImmediate()), null, null, new ObserveDataCoroutine(this.activity, orderDetailForRide, this.viewModel, null), 3);
            }
            // Both cancelled and completed orders close the screen. The next-trip coroutine uses
            // its own scope, so it survives the finish.
            this.activity.finish();
            DefaultScheduler defaultScheduler = Dispatchers.Default;
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(MainDispatcherHolder.dispatcher.getImmediate()), null, null, new OpenNextTripCoroutine(this.activity, null), 3);
        }
        return Unit.INSTANCE;
    }
}
