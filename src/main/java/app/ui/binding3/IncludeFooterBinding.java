/*
 * Holds the trip bar's views exactly as the creator passes them in. The constructor only stores
 * them and does no lookup or null check, and getRoot returns the ConstraintLayout frame.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The on-going trip bar of fragment_trip: its frame, action and title texts.
 */
public final class IncludeFooterBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final LinearLayout container;

    public final TextView action;

    public final TextView title;

    public final View vCenter;

    public final View vOnGoing;

    /**
     * Arguments follow the field order; action and title are both TextViews, so swapping them
     * still compiles but puts each text in the other's place.
     */
    public IncludeFooterBinding(ConstraintLayout root, LinearLayout container, TextView action, TextView title, View vCenter, View vOnGoing) {
        this.root = root;
        this.container = container;
        this.action = action;
        this.title = title;
        this.vCenter = vCenter;
        this.vOnGoing = vOnGoing;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
