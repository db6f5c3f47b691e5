package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import f7.a_2;

/**
 * Holds one TextView under a ConstraintLayout. getRoot() hands back that same layout.
 */
public final class OneTextItemBinding implements a_2 {
    public final ConstraintLayout rootLayout;

    public final TextView text;

    public OneTextItemBinding(ConstraintLayout rootLayout, TextView text) {
        this.rootLayout = rootLayout;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
