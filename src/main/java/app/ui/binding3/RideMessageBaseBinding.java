/*
 * Base for data bindings of a ride message block. It stores the title, content container, icon,
 * message, caption, sub text and divider after telling ViewDataBinding there are no observable
 * fields. Subclasses such as ObvoViaBinding fill these fields through its constructor.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RideMessageBaseBinding extends ViewDataBinding {

    public final View divider;
    public final ImageView ivIcon;
    public final LinearLayout layoutContent;
    public final TextView tvTitle;
    public final TextView tvMessage;
    public final TextView tvCaption;
    public final TextView tvSub;

    /**
     * The parameter order is title, content, icon, message, caption, sub, divider. Callers pass
     * views by position, so swapping two TextViews still compiles but binds the wrong view.
     */
    public RideMessageBaseBinding(DataBindingComponent component,
                                  View root,
                                  TextView tvTitle,
                                  LinearLayout layoutContent,
                                  ImageView ivIcon,
                                  TextView tvMessage,
                                  TextView tvCaption,
                                  TextView tvSub,
                                  View divider) {
        super(component, root, 0);
        this.tvTitle = tvTitle;
        this.layoutContent = layoutContent;
        this.ivIcon = ivIcon;
        this.tvMessage = tvMessage;
        this.tvCaption = tvCaption;
        this.tvSub = tvSub;
        this.divider = divider;
    }
}
