/*
 * Base for data bindings of a layout with an icon, a close image and a title. It stores the three
 * views after handing the component and root to ViewDataBinding with no observable fields.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding extends ViewDataBinding {

    public final ImageView ivIcon;
    public final ImageView ivClose;
    public final TextView tvTitle;

    public ImageTextBaseBinding(DataBindingComponent component,
                                View root,
                                ImageView ivIcon,
                                ImageView ivClose,
                                TextView tvTitle) {
        super(component, root, 0);
        this.ivIcon = ivIcon;
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
    }
}
