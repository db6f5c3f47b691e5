/*
 * Plain view binding for a payment item: it keeps the root LinearLayout, an icon and a label, and
 * getRoot returns that root for code that works with any ViewBinding.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemPaymentBinding implements ViewBinding {

    public final LinearLayout root;

    public final ImageView icon;

    public final TextView label;

    public ItemPaymentBinding(LinearLayout root, ImageView icon, TextView label) {
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
