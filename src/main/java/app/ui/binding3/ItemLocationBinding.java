/*
 * Holds an icon, a name TextView and an included layout's binding under a LinearLayout root, all
 * set once in the constructor. getRoot returns that root as ViewBinding requires.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemLocationBinding implements ViewBinding {
    public final ImageView iconView;
    public final TextView nameText;
    public final LinearLayout rootLayout;
    /**
     * The inner views of the include are reached through this binding.
     */
    public final AcceptProgressBinding titleInclude;

    public ItemLocationBinding(LinearLayout rootLayout, AcceptProgressBinding titleInclude, ImageView iconView, TextView nameText) {
        this.rootLayout = rootLayout;
        this.titleInclude = titleInclude;
        this.iconView = iconView;
        this.nameText = nameText;
    }

    public View getRoot() {
        return rootLayout;
    }
}
