/*
 * Holds a status row made of a linear layout root with an icon, a title text and a description
 * text; getRoot returns the layout.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemStatusBinding implements ViewBinding {
    public final TextView descText;
    public final ImageView icon;
    public final LinearLayout root;
    public final TextView titleText;

    /**
     * Callers pass the root, the icon, the title and then the description.
     */
    public ItemStatusBinding(LinearLayout root, ImageView icon, TextView titleText, TextView descText) {
        this.root = root;
        this.icon = icon;
        this.titleText = titleText;
        this.descText = descText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
