/*
 * Opens external navigation to the shown charging place when the view is clicked. It needs a
 * successful place-detail state and an attached activity; if any link in that chain is missing,
 * the click does nothing.
 */
package app.parking;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.core.queue.ApiResultUtils;
import app.core.queue.Resource;
import app.trip.items.TravelModeKt;
import app.ui4.PhoneIntents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import net.zallerel.driver.app.ui.parking.detail_charge.DetailChargeFragment;
import net.zallerel.driver.base.entity.Account;
import net.zallerel.driver.base.entity.Place;
import net.zallerel.driver.base.entity.Vehicle;
import kotlin.jvm.internal.Intrinsics;

public final class DetailChargeClickHandler extends Lambda implements Function1 {

    public final DetailChargeFragment fragment;

    public DetailChargeClickHandler(DetailChargeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        DetailChargeFragment detailChargeFragment = this.fragment;
        // Each nested check below stops quietly: no state yet, a state that is not a success, or a
        // success whose data is null.
        Resource<Place.Detail> d = detailChargeFragment.getViewModelOwner().getPlaceDetailState().getValue();
        if (d != null) {
            Resource.Success b = ApiResultUtils.successOrNull(d);
            if (b != null) {
                Place.Detail detail = (Place.Detail) b.data;
                if (detail != null) {
                    Account value = (Account) detailChargeFragment.getViewModelOwner().getAccount().getValue();
                    Account.Vehicle vehicle;
                    String vehicleType;
                    Vehicle.Type type;
                    // The vehicle type string is converted only when the account, its vehicle and
                    // the type are all present; otherwise null is passed to travelModeOf.
                    if (value != null && (vehicle = value.vehicle) != null && (vehicleType = vehicle.type) != null) {
                        Vehicle.Companion.getClass();
                        type = Vehicle.Companion.fromValue(vehicleType);
                    } else {
                        type = null;
                    }
                    String travelModeOf = TravelModeKt.travelModeOf(type);
                    // getActivity is null once the fragment is detached, so a late click skips
                    // navigation.
                    FragmentActivity activity = detailChargeFragment.getActivity();
                    if (activity != null) {
                        // The destination coordinates come from the place detail, not from the
                        // current location.
                        PhoneIntents.navigateTo(activity, detail.getLatitude(), detail.getLongitude(), travelModeOf);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
