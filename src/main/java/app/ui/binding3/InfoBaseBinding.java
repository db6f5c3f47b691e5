/*
 * Base for data bindings of an info block with a divider, an icon, a content container, and title,
 * message and caption texts. It stores those views and passes the component and root to
 * ViewDataBinding with zero observable fields.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class InfoBaseBinding extends ViewDataBinding {

    /**
     * Equals View.VISIBLE, the state in which a view is both drawn and takes part in layout.
     */
    public static final int DEFAULT_VISIBILITY =
            View.VISIBLE;

    public final View dividerView;
    public final ImageView ivIcon;
    public final LinearLayout layoutContent;
    public final TextView tvTitle;
    public final TextView tvMessage;
    public final TextView tvCaption;

    public InfoBaseBinding(DataBindingComponent component,
                           View root,
                           View dividerView,
                           ImageView ivIcon,
                           LinearLayout layoutContent,
                           TextView tvTitle,
                           TextView tvMessage,
                           TextView tvCaption) {
        // The 0 declares no observable local fields, so no listeners are registered for this
        // layout.
        super(component, root, 0);
        this.dividerView = dividerView;
        this.ivIcon = ivIcon;
        this.layoutContent = layoutContent;
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
        this.tvCaption = tvCaption;
    }
}
