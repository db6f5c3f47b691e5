/*
 * Click handler for the favorite-destination directions action. It reads the current settings from
 * the navigation view model, and only when they loaded successfully and hold a favorite
 * destination does it log an analytics event and open external navigation to that destination. The
 * travel mode is derived from the vehicle type, and null is passed when no vehicle is set. Any
 * other state, such as loading, error or null, makes the click do nothing.
 */
package main.navigation;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;

import java.util.ArrayList;

import analytics.tracking.AnalyticsLogger;
import app.core.queue.Resource;
import app.trip.items.TravelModeKt;
import app.ui4.PhoneIntents;
import kotlin.jvm.internal.SpreadBuilder;
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment;
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel;
import net.zallerel.driver.base.entity.Setting;
import net.zallerel.driver.base.entity.Vehicle;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class DirectionsClickHandler extends Lambda implements Function1 {
    public final MainNavFragment fragment;
    public final FragmentActivity activity;

    public DirectionsClickHandler(MainNavFragment MainNavFragment, FragmentActivity FragmentActivity) {
        super(1);
        this.fragment = MainNavFragment;
        this.activity = FragmentActivity;
    }

    @Override
    public final Object invoke(Object p0) {
        View view = (View) p0;
        Intrinsics.checkNotNullParameter(view, "it");
        MainNavFragment fragment = this.fragment;
        Object state = fragment.getViewModelOwner().settingState.getValue();
        // A state that is not Resource.Success yields null here, so the whole click does nothing.
        Resource.Success success = state instanceof Resource.Success ? (Resource.Success) state : null;
        if (success != null) {
            Setting setting = (Setting) success.data;
            if (setting != null) {
                Setting.FavoriteDestination dest = setting.getFavoriteDestination();
                if (dest != null) {
                    Vehicle vehicle = setting.getVehicle();
                    String travelMode = TravelModeKt.travelModeOf(vehicle != null ? vehicle.getType() : null);
                    fragment.getViewModelOwner();
                    // Seven slots: one spread of the trip view model's base params plus the six
                    // pairs added below.
                    SpreadBuilder eventParams = new SpreadBuilder(7);
                    ViewModelLazy viewModelTrip = fragment.tripGlobalViewModel;
                    eventParams.addSpread(((TripGlobalViewModel) viewModelTrip.getValue()).buildAnalyticsParams());
                    eventParams.add(new Pair<>("screen", "home"));
                    eventParams.add(new Pair<>("component", "favorite destination section"));
                    eventParams.add(new Pair<>("action", "click"));
                    eventParams.add(new Pair<>("target", "get direction"));
                    Double latitude = dest.getLat();
                    // String.valueOf on a null Double gives the text "null", so a missing
                    // coordinate is logged instead of throwing.
                    eventParams.add(new Pair<>("favdes_latitude", String.valueOf(latitude)));
                    Double longitude = dest.getLng();
                    eventParams.add(new Pair<>("favdes_longitude", String.valueOf(longitude)));
                    // The logging call takes a Pair array, so the builder is flattened into one
                    // sized exactly to its contents.
                    AnalyticsLogger.logAnalytics("favorite_destination", (Pair[]) eventParams.toArray(new Pair[eventParams.size()]));
                    ((TripGlobalViewModel) viewModelTrip.getValue()).logDeviceInfo();
                    // Latitude and longitude are the nullable Doubles read above, passed unchanged
                    // with the derived travel mode.
                    PhoneIntents.navigateTo(this.activity, latitude, longitude, travelMode);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
