/*
 * Holds a single text view under a ConstraintLayout root, both supplied by the caller.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class OneTextItemBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final TextView text;

    public OneTextItemBinding(ConstraintLayout rootLayout, TextView text) {
        this.rootLayout = rootLayout;
        this.text = text;
    }

    @Override
    public View getRoot() {
        // Returns the same layout passed to the constructor.
        return rootLayout;
    }
}
