/*
 * View binding for a row built on a LinearLayout with an icon and a title. bind checks both child
 * ids before constructing, so a binding only exists when both views are present.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearRowBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    public LinearRowBinding2(@NonNull LinearLayout rootView,
            @NonNull ImageView iconView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    public static LinearRowBinding2 bind(android.view.View rootView) {
        // Icon first, title second; the constructor call below reads them by that position.
        int[] ids = {net.zallerel.driver.app.R.id.iv_icon, net.zallerel.driver.app.R.id.tv_title};
        // Fails on the first missing view, naming it.
        for (int id : ids) {
            if (androidx.viewbinding.ViewBindings.findChildViewById(rootView, id) == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            }
        }
        // The root is cast to LinearLayout, so a row whose root is another layout type fails here
        // with a ClassCastException rather than the missing-view error.
        return new LinearRowBinding2((android.widget.LinearLayout) rootView, (android.widget.ImageView) rootView.findViewById(ids[0]), (android.widget.TextView) rootView.findViewById(ids[1]));
    }
}
