/*
 * Base for data bindings of a detail layout. It keeps two key-value row bindings, a framed
 * image-and-text binding, and title, subtitle and value text views, and passes the component and
 * root on to ViewDataBinding.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DetailBaseBinding extends ViewDataBinding {

    public final FrameImageTextBinding frameItem;
    public final ItemKeyValueBinding firstItem;
    public final TextView tvSubtitle;
    public final TextView tvTitle;
    public final TextView tvValue;
    public final ItemKeyValueBinding secondItem;

    public DetailBaseBinding(DataBindingComponent component,
                             View root,
                             ItemKeyValueBinding firstItem,
                             ItemKeyValueBinding secondItem,
                             FrameImageTextBinding frameItem,
                             TextView tvTitle,
                             TextView tvSubtitle,
                             TextView tvValue) {
        // The 0 is the count of observable local fields, so ViewDataBinding sets up no field
        // listeners for this layout.
        super(component, root, 0);
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.frameItem = frameItem;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvValue = tvValue;
    }
}
