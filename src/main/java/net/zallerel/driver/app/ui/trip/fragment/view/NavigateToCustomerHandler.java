package net.zallerel.driver.app.ui.trip.fragment.view;

import al.n_2;
import al.w_2;

import analytics.tracking.AnalyticsLogger;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.a1_2;

import app.trip.coroutines.TripMapStatusCoroutine;

import app.trip.items.TravelModeKt;

import net.zallerel.driver.app.ui.trip.TripGlobalViewModel;
import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import net.zallerel.driver.app.ui.trip.fragment.adapter.CustomerTripViewItem;
import net.zallerel.driver.base.entity.Path;
import net.zallerel.driver.base.entity.Vehicle;

import nl.p_2;

import ol.k_2;
import ol.m_2;

import app.ui4.LiveDataMergeKt;
import app.ui4.PhoneIntents;

/**
 * Starts navigation to the customer's pick-up point and moves the trip status to ARRIVING.
 */
public final class NavigateToCustomerHandler extends m_2 implements p_2 {
    public final TripFragment $this_with;
    public final TripGlobalViewModel $viewModel;

    public NavigateToCustomerHandler(TripFragment tripFragment, TripGlobalViewModel tripGlobalViewModel) {
        super(2);
        this.$this_with = tripFragment;
        this.$viewModel = tripGlobalViewModel;
    }

    @Override
    public final Object B(Object viewObject, Object itemObject) {
        View view = (View) viewObject;
        CustomerTripViewItem item = (CustomerTripViewItem) itemObject;
        k_2.g("<anonymous parameter 0>", view);
        k_2.g("item", item);
        TripFragment tripFragment = this.$this_with;
        TripGlobalViewModel viewModel = this.$viewModel;
        // Tracking, analytics and the status update run even when the fragment is detached. Only
        // opening the map needs the activity.
        tripFragment.trackOrderEvent("get direction", "navigate button");
        Vehicle vehicle = item.getOrderDetail().getVehicle();
        // A missing vehicle passes null to travelModeOf. The same travelMode goes to both the
        // analytics event and the map intent, so the two always agree.
        String travelMode = TravelModeKt.travelModeOf(vehicle != null ? vehicle.getType() : null);
        // Coordinates are logged as their String.valueOf text. For example, 10.5 is logged as
        // "10.5".
        String latitude = String.valueOf(item.getPath().getLatitude());
        n_2 latitudePair = new n_2<>("lat", latitude);
        String longitude = String.valueOf(item.getPath().getLongitude());
        AnalyticsLogger.logAnalytics("IN_TRIP_NAVIGATION_MAP", latitudePair, new n_2<>("lng", longitude),
                new n_2<>("vehicle_model_map", travelMode));
        Path.Status status = Path.Status.ARRIVING;
        // Update the trip status on the view model's scope.
        e6.a_2 scope = a1_2.a(viewModel);
        LiveDataMergeKt.CoroutineErrorHandler errorHandler = LiveDataMergeKt.errorHandler;
        po.b_2 dispatcher = po.b_2.p;
        // The status coroutine is launched with the shared errorHandler, so its failures go to
        // that handler rather than this click.
        io.f_2.c(scope, el.f_2.a_2.a_3.c(errorHandler, dispatcher), null,
                new TripMapStatusCoroutine(viewModel, status, null, null, null, null, null), 2);
        FragmentActivity activity = tripFragment.getActivity();
        if (activity != null) {
            PhoneIntents.navigateTo(activity, item.getPath().getLatitude(), item.getPath().getLongitude(), travelMode);
        }

        return w_2.a;
    }
}
