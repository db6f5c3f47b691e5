/*
 * Holds two text views under a ConstraintLayout root, all supplied by the caller.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TwoTextItemBinding2 implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final TextView textFirst;

    public final TextView textSecond;

    public TwoTextItemBinding2(ConstraintLayout rootLayout, TextView textFirst,
        TextView textSecond) {
        this.rootLayout = rootLayout;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }

    @Override
    public View getRoot() {
        // Returns the exact layout passed to the constructor.
        return rootLayout;
    }
}
