/*
 * Holds the icon and label views of a list-row layout, either inflated here or found under an
 * existing root by bind. bind checks both ids before building the binding. inflate always inflates
 * without attaching and adds the view to the parent itself when asked.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ContentItemBinding implements ViewBinding {

    @NonNull
    public final ImageView iconView;  

    @NonNull
    public final LinearLayout root;  
    
    @NonNull
    public final TextView labelView;

    public ContentItemBinding(@NonNull LinearLayout root, @NonNull ImageView iv_icon, @NonNull TextView tv_label) {
        this.root = root;
        this.iconView = iv_icon;
        this.labelView = tv_label;
    }
    
    @NonNull
    @Override 
    public final View getRoot() {
        return this.root;
    }

    public static ContentItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params from it; attachment happens below,
        // so parent must be non-null whenever attachToParent is true.
        android.view.View root = inflater.inflate(net.zallerel.driver.app.R.layout.rv_item_left_menu_rate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContentItemBinding bind(android.view.View rootView) {
        int[] ids = {net.zallerel.driver.app.R.id.iv_icon, net.zallerel.driver.app.R.id.tv_label};
        // Fails on the first missing view, naming it.
        for (int id : ids) {
            if (androidx.viewbinding.ViewBindings.findChildViewById(rootView, id) == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            }
        }
        // The root must itself be a LinearLayout or the cast throws ClassCastException; the two
        // views are looked up again by id after the check passes.
        return new ContentItemBinding((android.widget.LinearLayout) rootView, (android.widget.ImageView) rootView.findViewById(ids[0]), (android.widget.TextView) rootView.findViewById(ids[1]));
    }
}
