/*
 * Collects location updates from a flow and writes each one as a LatLng into the detail-charge
 * view model's latLng through setIfNotEqual.
 */
package app.parking;

import android.location.Location;

import app.ui4.LiveDataExtensionsKt;

import com.google.android.gms.maps.model.LatLng;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import net.zallerel.driver.app.ui.parking.detail_charge.DetailChargeFragment;
import net.zallerel.driver.app.ui.parking.detail_charge.DetailChargeViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class LocationCollector<T> implements FlowCollector {

    public final DetailChargeFragment fragment;

    public LocationCollector(DetailChargeFragment detailChargeFragment) {
        this.fragment = detailChargeFragment;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        Location location = (Location) object;
        // The view model is fetched before the null check, so a null emission fails only after
        // this lookup.
        DetailChargeViewModel model = fragment.getViewModelOwner();
        Intrinsics.checkNotNullParameter(location, "it");
        LiveDataExtensionsKt.setIfNotEqual(model.getLatLng(), new LatLng(location.getLatitude(), location.getLongitude()));
        // Returns right away without suspending.
        return Unit.INSTANCE;
    }
}
