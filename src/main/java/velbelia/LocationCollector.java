/*
 * Collects device location updates and writes each one to the view model's current location as a
 * LatLng.
 */
package velbelia;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import app.ui4.LiveDataExtensionsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import net.zallerel.driver.app.ui.parking.home.HomeParkingFragment;
import net.zallerel.driver.app.ui.parking.home.HomeParkingViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class LocationCollector<T> implements FlowCollector {
    public final HomeParkingFragment $fragment;

    public LocationCollector(HomeParkingFragment homeParkingFragment) {
        this.$fragment = homeParkingFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Location location = (Location) obj;
        HomeParkingViewModel viewModelOwner = this.$fragment.getViewModelOwner();
        // A null location throws here.
        Intrinsics.checkNotNullParameter(location, "it");
        // Only latitude and longitude are kept; the other fields of the fix are dropped.
        LiveDataExtensionsKt.setIfNotEqual(viewModelOwner.getCurrentLocation(), new LatLng(location.getLatitude(), location.getLongitude()));
        return Unit.INSTANCE;
    }
}
