/*
 * View binding for a selectable method item. The static inflate method builds the item view and
 * checks that each required child exists before constructing the binding. If a child is missing,
 * it throws with that child's resource name. The binding keeps the ConstraintLayout root, a check
 * icon, an image and two texts, and getRoot and getIvCheck return stored views.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutRes;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectMethodItemBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ImageView checkIcon;

    public final ImageView imageIcon;

    public final TextView textLabel;

    public final TextView captionLabel;

    public SelectMethodItemBinding(ConstraintLayout root, ImageView checkIcon, ImageView imageIcon, TextView textLabel, TextView captionLabel) {
        this.root = root;
        this.checkIcon = checkIcon;
        this.imageIcon = imageIcon;
        this.textLabel = textLabel;
        this.captionLabel = captionLabel;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static SelectMethodItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing false for attachToRoot means parent only supplies layout parameters; the caller
        // adds the view itself.
        View root = inflater.inflate(LayoutRes.rv_item_select_method, parent, false);
        // id always holds the last id looked up, so on failure it names the first child that was
        // missing.
        int id;
        id = ResourceIds.flow_text;
        // The Flow must be present but is not kept as a field.
        Flow textFlow = (Flow) ViewBindings.findChildViewById(root, id);
        if (textFlow != null) {
            id = ResourceIds.iv_check;
            ImageView checkIcon = (ImageView) ViewBindings.findChildViewById(root, id);
            if (checkIcon != null) {
                id = ResourceIds.iv_image;
                ImageView imageIcon = (ImageView) ViewBindings.findChildViewById(root, id);
                if (imageIcon != null) {
                    id = ResourceIds.tv_text;
                    TextView textLabel = (TextView) ViewBindings.findChildViewById(root, id);
                    if (textLabel != null) {
                        id = ResourceIds.tv_text_caption;
                        TextView captionLabel = (TextView) ViewBindings.findChildViewById(root, id);
                        if (captionLabel != null) {
                            // The cast assumes the layout's root is a ConstraintLayout; any other
                            // root type would throw ClassCastException here.
                            return new SelectMethodItemBinding((ConstraintLayout) root, checkIcon, imageIcon, textLabel, captionLabel);
                        }
                    }
                }
            }
        }
        // Example: if iv_image is absent, id still holds ResourceIds.iv_image, so the message
        // names that id.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    /** The check mark under the name the business-card method list uses. */
    public ImageView getIvCheck() {
        return checkIcon;
    }
}
