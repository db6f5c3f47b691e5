/*
 * Groups the overlay's views as the creator hands them in: a ConstraintLayout root, two nested
 * bindings for the warnings, the focus icon and a background view. Nothing is looked up or checked
 * here.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The safety warning overlay of fragment_trip: the warnings at the start and at the top, the focus button.
 */
public final class IncludeNavBinding implements ViewBinding {
    public final ConstraintLayout root;

    /**
     * warningStart and warningTop are bindings of their own, so their inner views are reached
     * through them rather than through this root.
     */
    public final WarningDialogBinding warningStart;

    public final WarningDialogBinding warningTop;

    public final ImageView ivFocusSafetyWarning;

    public final View vBackground;

    public IncludeNavBinding(ConstraintLayout root, WarningDialogBinding warningStart, WarningDialogBinding warningTop, ImageView ivFocusSafetyWarning, View vBackground) {
        this.root = root;
        this.warningStart = warningStart;
        this.warningTop = warningTop;
        this.ivFocusSafetyWarning = ivFocusSafetyWarning;
        this.vBackground = vBackground;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
