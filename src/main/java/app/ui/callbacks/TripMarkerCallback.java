/*
 * Holds two one-argument callbacks picked by kind. Kind 0 takes an order detail, stores it in the
 * map trip view model and sets the my-location marker icon on the MapViewModel in extra, based on
 * the vehicle type. Any other kind takes a number and writes it as a float into a Compose float
 * state and into the personalize fragment's fontScale.
 */
package app.ui.callbacks;

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;

import app.map.MapViewModel;
import app.ui4.LiveDataExtensionsKt;
import app.resources2.DrawableRes;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import net.zallerel.driver.app.ui.main.view.personalize_setting.PersonalizeFragment;
import net.zallerel.driver.app.ui.trip.fragment.view.map.MapTripViewModel;
import net.zallerel.driver.base.entity.OrderDetail;
import net.zallerel.driver.base.entity.Vehicle;

public final class TripMarkerCallback extends Lambda implements Function1 {
    public final int kind;
    public final Object target;
    /**
     * A second object used by the branch; its type depends on kind, a MapViewModel for 0 and a
     * PersonalizeFragment otherwise.
     */
    public final Object extra;

    public TripMarkerCallback(Object obj, int i, Object obj2) {
        super(1);
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                OrderDetail orderDetail = (OrderDetail) obj;
                MapTripViewModel mapTripViewModel = (MapTripViewModel) this.target;
                // The order is published before its vehicle is read, so observers of
                // getOrderDetail see it even when no vehicle is present.
                mapTripViewModel.getOrderDetail().setValue(orderDetail);
                Vehicle vehicle = orderDetail.getVehicle();
                Vehicle.Type type = vehicle != null ? vehicle.getType() : null;
                // A missing vehicle, a missing type or any type other than CAR falls back to the
                // bike marker. For example, a CAR order gives img_marker_car and a null vehicle
                // gives img_marker_bike.
                int i = type == Vehicle.Type.BIKE ? DrawableRes.img_marker_bike : type == Vehicle.Type.CAR ? DrawableRes.img_marker_car : DrawableRes.img_marker_bike;
                LiveDataExtensionsKt.setIfNotEqual(((MapViewModel) this.extra).getMyLocationIcon(), i);
                return Unit.INSTANCE;
            default:
                // Accepts any boxed number, for example a Double 1.25 becomes 1.25f. The same
                // value goes to both the state and fontScale.
                float floatValue = ((Number) obj).floatValue();
                ((ParcelableSnapshotMutableFloatState) this.target).setFloatValue(floatValue);
                ((PersonalizeFragment) this.extra).fontScale = floatValue;
                return Unit.INSTANCE;
        }
    }
}
