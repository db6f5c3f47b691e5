/*
 * Flow collector that reacts to Bundle emissions carrying an order id and coordinates. When a
 * Bundle's order_id matches the id of the fragment's current order detail, ignoring case, its
 * latitude, longitude and dispatch timeout are parsed. They are then set as the customer location
 * on the lazily created MapTripViewModel. Bundles for other orders are ignored.
 */
package app.ui.callbacks;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import app.ui4.JsonHelpers;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import net.zallerel.driver.app.ui.trip.fragment.view.map.MapTripViewModel;
import net.zallerel.driver.base.entity.OrderDetail;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class OrderBundleCollector<T> implements FlowCollector {
    public final TripFragment fragment;
    public final ViewModelLazy mapViewModel;

    public OrderBundleCollector(TripFragment tripFragment, ViewModelLazy viewModelLazy) {
        this.fragment = tripFragment;
        this.mapViewModel = viewModelLazy;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Bundle bundle = (Bundle) obj;
        String string = bundle.getString("order_id");
        // Replacing a missing order_id avoids calling equalsIgnoreCase on a null receiver.
        if (string == null) {
            string = "";
        }
        TripFragment tripFragment = this.fragment;
        OrderDetail orderDetail = tripFragment.getViewModelOwner().getOrderDetail().getValue();
        // With no current order detail the argument is null, so equalsIgnoreCase returns false and
        // nothing is updated.
        boolean equalsIgnoreCase = string.equalsIgnoreCase(orderDetail != null ? orderDetail.getId() : null);
        Unit unit = Unit.INSTANCE;
        // Only this branch touches the map view model. Its setValue call must run on the main
        // thread, as LiveData requires.
        if (equalsIgnoreCase) {
            String string2 = bundle.getString("lat");
            // Missing or unparsable values reach doubleOrZero as null; for example, "10.5" parses
            // to 10.5, while "abc" gives null.
            double doubleOrZero = JsonHelpers.doubleOrZero(string2 != null ? StringsKt.toDoubleOrNull(string2) : null);
            String string3 = bundle.getString("lng");
            double doubleOrZero2 = JsonHelpers.doubleOrZero(string3 != null ? StringsKt.toDoubleOrNull(string3) : null);
            String string4 = bundle.getString("dispatch_timeout");
            // longOrDefault receives 0L as its fallback along with the parsed timeout. The timeout
            // is null when the key is missing or not an integer, as with "12.5".
            long longOrDefault = JsonHelpers.longOrDefault(0L, string4 != null ? StringsKt.toLongOrNull(string4) : null);
            ((MapTripViewModel) this.mapViewModel.getValue()).customerLocation.setValue(new MapTripViewModel.LocationOfCustomer(doubleOrZero, doubleOrZero2, longOrDefault));
        }
        return unit;
    }
}
