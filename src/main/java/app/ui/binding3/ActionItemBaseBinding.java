/*
 * Base for the action card binding: stores the views handed in and, during construction, finds the
 * bottom bar under the root and wraps it in its own binding.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ActionItemBaseBinding extends androidx.databinding.ViewDataBinding {

    public final AcceptProgressBinding actionInclude;
    public final ImageView ivImage;
    public final TextView tvTitle;
    public final TextView tvCaption;
    /** The included bottom bar (bottom_bar), found under the root. */
    public final HomeBottomBarBinding bottomBar;

    public ActionItemBaseBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root_,
        final AcceptProgressBinding actionInclude, final ImageView ivImage, final TextView tvTitle,
        final TextView tvCaption) {
        // The 0 is the observed-field count, matching subclasses whose onFieldChange returns
        // false.
        super(bindingComponent, root_, 0);
        this.actionInclude = actionInclude;
        this.ivImage = ivImage;
        this.tvTitle = tvTitle;
        this.tvCaption = tvCaption;
        // Runs inside the constructor, so the root must already hold its inflated children when
        // the binding is built.
        this.bottomBar = HomeBottomBarBinding.bind(root_.findViewById(net.zallerel.driver.app.R.id.bottom_bar));
    }

}
