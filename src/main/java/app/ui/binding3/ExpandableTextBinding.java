/*
 * Wraps a layout whose root is a ConstraintLayout and whose tv_note child is a ShowMoreTextView.
 * The static bind method looks that child up and fails fast when it is absent.
 */
package app.ui.binding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import net.zallerel.driver.base.ui.view.ShowMoreTextView;

public final class ExpandableTextBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final ShowMoreTextView showMoreText;

    public ExpandableTextBinding(ConstraintLayout rootLayout,
        ShowMoreTextView showMoreText) {
        this.rootLayout = rootLayout;
        this.showMoreText = showMoreText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static ExpandableTextBinding bind(View rootView) {
        int id = net.zallerel.driver.app.R.id.tv_note;
        ShowMoreTextView showMoreText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (showMoreText == null) {
            // Names the missing view by its resource entry name rather than by the raw integer ID,
            // which makes the error readable.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast throws ClassCastException if the root is not a ConstraintLayout.
        return new ExpandableTextBinding((ConstraintLayout) rootView, showMoreText);
    }
}
