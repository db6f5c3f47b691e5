/*
 * Holds a row's icon and text views under a LinearLayout root; getRoot hands back that root.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class IconRowBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final ImageView ivIcon;

    public final TextView tvText;

    public IconRowBinding(LinearLayout rootLayout, ImageView ivIcon,
        TextView tvText) {
        this.rootLayout = rootLayout;
        this.ivIcon = ivIcon;
        this.tvText = tvText;
    }

    @Override
    public View getRoot() {
        // Returns the same layout given to the constructor.
        return rootLayout;
    }
}
