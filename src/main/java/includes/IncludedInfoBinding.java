/*
 * Bundles the root and two button views of an included layout; callers read the public fields, and
 * getRoot returns that same root.
 */
package includes;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * The included pair of buttons of a confirm layout: negative and positive.
 */
public final class IncludedInfoBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final TextView tvNegative;

    public final TextView tvPositive;

    /**
     * The views are fixed here, since the final fields are never reassigned.
     */
    public IncludedInfoBinding(FrameLayout rootView, TextView tvNegative, TextView tvPositive) {
        this.rootView = rootView;
        this.tvNegative = tvNegative;
        this.tvPositive = tvPositive;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
