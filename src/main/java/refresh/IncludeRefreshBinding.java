/*
 * Binds the ride-road strip's six text views and holds them with the strip's root for callers to
 * fill. bind looks up each id under the given root and passes the views to the constructor in the
 * same order, so the id list and the parameter list must stay aligned.
 */
package refresh;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.zallerel.driver.app.R;

/**
 * The ride-road strip (layout_ride_road) of fragment_trip and of the ride road header row
 * (frame_ride_road): distance, price and duration, each a title over a value.
 */
public final class IncludeRefreshBinding implements ViewBinding {
    public final LinearLayout root;

    public final TextView distanceTitleView;

    public final TextView distanceValueView;

    public final TextView priceTitleView;

    public final TextView priceValueView;

    public final TextView durationTitleView;

    public final TextView durationValueView;

    public IncludeRefreshBinding(LinearLayout root, TextView distanceTitleView, TextView distanceValueView,
            TextView priceTitleView, TextView priceValueView, TextView durationTitleView, TextView durationValueView) {
        this.root = root;
        this.distanceTitleView = distanceTitleView;
        this.distanceValueView = distanceValueView;
        this.priceTitleView = priceTitleView;
        this.priceValueView = priceValueView;
        this.durationTitleView = durationTitleView;
        this.durationValueView = durationValueView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static IncludeRefreshBinding bind(View rootView) {
        // The id order is the constructor's parameter order: indexes 0 and 1 are the distance
        // title and value, 2 and 3 price, 4 and 5 duration. Reordering one list without the other
        // silently swaps texts.
        int[] ids = {R.id.tv_distance_title, R.id.tv_distance_value, R.id.tv_price_title, R.id.tv_price_value,
                R.id.tv_duration_title, R.id.tv_duration_value};
        TextView[] views = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]); // the rows sit in their groups (layout_ride_road)
            if (views[i] == null) {
                // Binding stops at the first absent id, and the message carries that id's full
                // resource name.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The root cast is unchecked, so a root of any other view type throws ClassCastException
        // here.
        return new IncludeRefreshBinding((LinearLayout) rootView, views[0], views[1], views[2], views[3], views[4], views[5]);
    }
}
