/*
 * Tap handler for the navigate action on the customer row. It tracks the tap, logs an analytics
 * event with the destination coordinates and a travel mode derived from the vehicle type, sets the
 * trip to ARRIVING on the global trip view model, and then opens external navigation to the path's
 * coordinates. Tracking, analytics and the status update all run even when the fragment has no
 * activity; only the navigation launch is skipped in that case.
 */
package net.zallerel.driver.app.ui.trip.fragment.view;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import analytics.tracking.AnalyticsLogger;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;


import app.trip.items.TravelModeKt;

import net.zallerel.driver.app.ui.trip.TripGlobalViewModel;
import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import net.zallerel.driver.app.ui.trip.fragment.adapter.CustomerTripViewItem;
import net.zallerel.driver.base.entity.Path;
import net.zallerel.driver.base.entity.Vehicle;



import app.ui4.LiveDataMergeKt;
import app.ui4.PhoneIntents;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateToCustomerHandler extends Lambda implements Function2 {
    public final TripFragment $this_with;
    public final TripGlobalViewModel $viewModel;

    public NavigateToCustomerHandler(TripFragment tripFragment, TripGlobalViewModel tripGlobalViewModel) {
        super(2);
        this.$this_with = tripFragment;
        this.$viewModel = tripGlobalViewModel;
    }

    @Override
    public final Object invoke(Object viewObject, Object itemObject) {
        View view = (View) viewObject;
        CustomerTripViewItem item = (CustomerTripViewItem) itemObject;
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(item, "item");
        TripFragment tripFragment = this.$this_with;
        TripGlobalViewModel viewModel = this.$viewModel;
        tripFragment.trackOrderEvent("get direction", "navigate button");
        Vehicle vehicle = item.getOrderDetail().getVehicle();
        // A missing vehicle passes null to travelModeOf. The same mode string goes into both the
        // analytics field and the navigation call, so the two always agree.
        String travelMode = TravelModeKt.travelModeOf(vehicle != null ? vehicle.getType() : null);
        // Coordinates are logged in their decimal string form, for example a latitude of 10.77
        // becomes "10.77".
        String latitude = String.valueOf(item.getPath().getLatitude());
        Pair latitudePair = new Pair<>("lat", latitude);
        String longitude = String.valueOf(item.getPath().getLongitude());
        AnalyticsLogger.logAnalytics("IN_TRIP_NAVIGATION_MAP", latitudePair, new Pair<>("lng", longitude),
                new Pair<>("vehicle_model_map", travelMode));
        Path.Status status = Path.Status.ARRIVING;
        // Update the trip status on the view model's scope.
        CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
        // The status becomes ARRIVING, with null extras and two empty lists, before the activity
        // check, so the trip state changes even when no activity is available to launch
        // navigation.
        viewModel.updateStatus(status, null, null, kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList());
        FragmentActivity activity = tripFragment.getActivity();
        if (activity != null) {
            PhoneIntents.navigateTo(activity, item.getPath().getLatitude(), item.getPath().getLongitude(), travelMode);
        }

        return Unit.INSTANCE;
    }
}
