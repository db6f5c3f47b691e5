/*
 * Renders a map marker bitmap for an order: it picks a drawable and a message from the vehicle
 * type, service type and a string map, inflates the marker layout, fills its image and text,
 * measures and lays it out off screen, and draws it into a new bitmap. A null order, vehicle,
 * service or map is allowed and falls through to the defaults.
 */
package obvovia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import kotlin.Pair;

import androidx.viewbinding.ViewBindings;

import java.util.Map;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import net.zallerel.driver.base.entity.OrderDetail;
import net.zallerel.driver.base.entity.Service;
import net.zallerel.driver.base.entity.Vehicle;


import app.resources2.DrawableRes;
import app.resources2.LayoutRes;
import app.resources2.ResourceIds;
import kotlin.jvm.internal.Intrinsics;

public final class ObvoViaMarkerFactory {
    public static final Bitmap createObvoViaMarker(TripFragment fragment, OrderDetail orderDetail, Map map) {
        Vehicle vehicle;
        Vehicle.Type type;
        if (orderDetail != null && (vehicle = orderDetail.getVehicle()) != null) {
            type = vehicle.getType();
        } else {
            type = null;
        }
        Pair pair;
        // A car takes precedence over the service type, so a car order uses the car drawable even
        // for express service.
        if (type == Vehicle.Type.CAR) {
            String str;
            if (map != null) {
                str = (String) map.get("popup_rideconnectingride_pin");
            } else {
                str = null;
            }
            Integer valueOf = DrawableRes.img_ride_connecting_car;
            // A missing map or key gives an empty message rather than null, which keeps the
            // non-null check on the message from failing.
            pair = new Pair(valueOf, str != null ? str : "");
        } else {
            Service service;
            Service.Type serviceType;
            if (orderDetail != null && (service = orderDetail.getService()) != null) {
                serviceType = service.getType();
            } else {
                serviceType = null;
            }
            // Example: a bike order with EXPRESS_ONDEMAND service uses the express drawable and
            // express key; a null order matches neither case and gets the bike drawable with the
            // ride key.
            if (serviceType == Service.Type.EXPRESS_ONDEMAND) {
                String str;
                if (map != null) {
                    str = (String) map.get("popup_rideconnectingexpress_pin");
                } else {
                    str = null;
                }
                Integer valueOf2 = DrawableRes.img_ride_connecting_express;
                pair = new Pair(valueOf2, str != null ? str : "");
            } else {
                String str;
                if (map != null) {
                    str = (String) map.get("popup_rideconnectingride_pin");
                } else {
                    str = null;
                }
                Integer valueOf3 = DrawableRes.img_ride_connecting_bike;
                pair = new Pair(valueOf3, str != null ? str : "");
            }
        }
        int intValue = ((Number) pair.getFirst()).intValue();
        String str2 = (String) pair.getSecond();
        // requireActivity throws IllegalStateException when the fragment is detached; inflating
        // from the activity applies its theme.
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullParameter(str2, "mess");
        View inflate = LayoutInflater.from(activity).inflate(LayoutRes.custom_maker_ride_connecting, null, false);
        int i = ResourceIds.ic_customer;
        // Each required child is looked up in turn and i keeps the ID being checked, so when a
        // lookup fails the exception below names exactly that view.
        if (((ImageView) ViewBindings.findChildViewById(inflate, i)) != null) {
            i = ResourceIds.ic_type_ride_connecting;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
            if (imageView != null) {
                i = ResourceIds.message_guide;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                if (textView != null) {
                    i = ResourceIds.view_ride;
                    if (ViewBindings.findChildViewById(inflate, i) != null) {
                        // The cast needs the layout's root to be a ConstraintLayout.
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        imageView.setImageResource(intValue);
                        textView.setText(str2);
                        // Size 0 with mode 0 is MeasureSpec.UNSPECIFIED, so the layout measures to
                        // the size its content wants, with no parent limit.
                        constraintLayout.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                        // A view with no parent must be laid out by hand before drawing; the
                        // bitmap below takes the same measured size.
                        constraintLayout.layout(0, 0, constraintLayout.getMeasuredWidth(), constraintLayout.getMeasuredHeight());
                        // Bitmap.createBitmap throws IllegalArgumentException if the measured
                        // width or height is 0.
                        Bitmap createBitmap = Bitmap.createBitmap(constraintLayout.getMeasuredWidth(), constraintLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
                        constraintLayout.draw(new Canvas(createBitmap));
                        return createBitmap;
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
