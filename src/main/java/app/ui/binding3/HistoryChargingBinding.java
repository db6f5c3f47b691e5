/*
 * Wraps one row of the charging history list: bind looks up eight child views by id under a
 * ConstraintLayout root and exposes them as final fields for the list code to fill. There is no
 * inflate here, so the caller inflates the row layout and passes its root in. Lookups run in a
 * fixed order, and the first one that finds nothing ends the search.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.zallerel.driver.app.R;

/**
 * A row of the EV charging history (rv_item_history_charging): vehicle image, price, start and end time, energy.
 */
public final class HistoryChargingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView icVehicle;
    public final TextView tvEndTime;
    public final TextView tvPrice;
    public final TextView tvStartTime;
    public final TextView tvWatt;
    public final TextView valueEndTime;
    public final TextView valueStartTime;
    public final TextView valueWatt;

    public HistoryChargingBinding(ConstraintLayout rootView, ImageView icVehicle, TextView tvEndTime, TextView tvPrice, TextView tvStartTime, TextView tvWatt, TextView valueEndTime, TextView valueStartTime, TextView valueWatt) {
        this.rootView = rootView;
        this.icVehicle = icVehicle;
        this.tvEndTime = tvEndTime;
        this.tvPrice = tvPrice;
        this.tvStartTime = tvStartTime;
        this.tvWatt = tvWatt;
        this.valueEndTime = valueEndTime;
        this.valueStartTime = valueStartTime;
        this.valueWatt = valueWatt;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * findChildViewById searches the root's children rather than the root itself, so a root that
     * is not a ViewGroup fails at the first lookup.
     */
    public static HistoryChargingBinding bind(View rootView) {
        // id names the view being looked up, so the exception names the first missing one.
        int id;
        // Each missing view breaks out of this labelled block to the throw below, with id still
        // holding the id just tried. For example, if tv_price and value_watt are both absent, the
        // search stops at tv_price and the message names only tv_price.
        missingId: {
            id = R.id.ic_vehicle;
            ImageView icVehicle = ViewBindings.findChildViewById(rootView, id);
            if (icVehicle == null) {
                break missingId;
            }
            id = R.id.tv_end_time;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }
            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }
            id = R.id.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }
            id = R.id.tv_watt;
            TextView tvWatt = ViewBindings.findChildViewById(rootView, id);
            if (tvWatt == null) {
                break missingId;
            }
            id = R.id.value_end_time;
            TextView valueEndTime = ViewBindings.findChildViewById(rootView, id);
            if (valueEndTime == null) {
                break missingId;
            }
            id = R.id.value_start_time;
            TextView valueStartTime = ViewBindings.findChildViewById(rootView, id);
            if (valueStartTime == null) {
                break missingId;
            }
            id = R.id.value_watt;
            TextView valueWatt = ViewBindings.findChildViewById(rootView, id);
            if (valueWatt == null) {
                break missingId;
            }
            // The root cast throws ClassCastException when the row's top view is not a
            // ConstraintLayout, and that happens only after all eight lookups have passed.
            return new HistoryChargingBinding((ConstraintLayout) rootView, icVehicle, tvEndTime, tvPrice, tvStartTime, tvWatt, valueEndTime, valueStartTime, valueWatt);
        }
        // getResourceName turns the int id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
