/*
 * Stores a text view flanked by a left and a right image, and registers no observed fields with
 * the data binding runtime.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class IconTextBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int VIEW_FLAG = 0;

    public final ImageView ivLeft;
    public final ImageView ivRight;
    public final TextView tvText;

    public IconTextBaseBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root_,
        final ImageView ivLeft, final ImageView ivRight, final TextView tvText) {
        // The 0 is the count of observed fields.
        super(bindingComponent, root_, 0);
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.tvText = tvText;
    }

}
