/*
 * Opens external navigation to the loaded parking place when the view is clicked. It reads the
 * place detail and the account from the view model and picks a travel mode from the account's
 * vehicle type. It then passes the place coordinates to PhoneIntents.navigateTo. Any missing piece
 * along the way ends the click without effect.
 */
package app.ui.parking2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.core.queue.ApiResultUtils;
import app.core.queue.Resource;

import net.zallerel.driver.app.ui.parking.detail_parking.DetailParkingFragment;
import net.zallerel.driver.base.entity.Account;
import net.zallerel.driver.base.entity.Place;
import net.zallerel.driver.base.entity.Vehicle;



import app.trip.items.TravelModeKt;

import app.ui4.PhoneIntents;
import kotlin.jvm.internal.Intrinsics;

public final class DetailParkingClickListener extends Lambda implements Function1 {

    public final DetailParkingFragment fragment;

    public DetailParkingClickListener(DetailParkingFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // Throws if the clicked view is null. The view is not used after this check.
        Intrinsics.checkNotNullParameter((View)value, "it");
        DetailParkingFragment fragment = this.fragment;
        Resource<Place.Detail> resource = fragment.getViewModel().getPlaceDetailState().getValue();
        if (resource != null) {
            // A null result here, or null data below, ends the click without navigating.
            Resource.Success success = ApiResultUtils.asSuccess(resource);
            if (success != null) {
                Place.Detail detail = (Place.Detail) success.data;
                if (detail != null) {
                    Account account = (Account) fragment.getViewModel().getAccount().getValue();
                    Account.Vehicle vehicle;
                    String vehicleType;
                    Vehicle.Type type;
                    // The vehicle type is used only when the account, its vehicle and the type
                    // string are all present. Example: an account with no vehicle leaves type
                    // null, and null is passed as is to travelModeOf.
                    if (account != null && (vehicle = account.vehicle) != null && (vehicleType = vehicle.type) != null) {
                        Vehicle.Companion.getClass();
                        type = Vehicle.Companion.fromValue(vehicleType);
                    } else {
                        type = null;
                    }

                    String travelMode = TravelModeKt.travelModeOf(type);
                    FragmentActivity activity = fragment.getActivity();
                    // If the fragment is no longer attached, getActivity returns null and nothing
                    // opens.
                    if (activity != null) {
                        PhoneIntents.navigateTo(activity, detail.getLatitude(), detail.getLongitude(), travelMode);
                    }
                }
            }
        }

        return Unit.INSTANCE;
    }
}
