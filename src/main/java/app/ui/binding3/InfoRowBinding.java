package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Plain holder of four views. getRoot() returns rootLayout as passed, with no null check.
 */
public final class InfoRowBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    public InfoRowBinding(LinearLayout rootLayout, TextView textOne,
        TextView textTwo, TextView textThree) {
        this.rootLayout = rootLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
