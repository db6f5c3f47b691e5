/*
 * Holds the trip screen's map-button views under their ConstraintLayout root. It has no bind or
 * inflate of its own, so callers find the views and pass them to the constructor.
 */
package status;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The map buttons of fragment_trip (frame_trip_action): my location and the safety warning.
 */
public final class IncludeStatusBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView ivFocusMyLocation;

    public final ImageView ivFocusSafetyWarning;

    /**
     * Typed as a plain View, so any view type fits here.
     */
    public final View vCenter;

    public IncludeStatusBinding(ConstraintLayout root, ImageView ivFocusMyLocation, ImageView ivFocusSafetyWarning, View vCenter) {
        this.root = root;
        this.ivFocusMyLocation = ivFocusMyLocation;
        this.ivFocusSafetyWarning = ivFocusSafetyWarning;
        this.vCenter = vCenter;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
