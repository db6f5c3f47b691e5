/*
 * Holds three text views under a LinearLayout root and exposes them a second time under other
 * field names, so code using either set of names reaches the same views.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class InfoRowBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    /** The ETA row's views under the names its binder uses: tv_message, tv_timer, tv_end_time. */
    public final View root;

    public final TextView tvTitle, tvValue, tvDescription;

    public InfoRowBinding(LinearLayout rootLayout, TextView textOne,
        TextView textTwo, TextView textThree) {
        this.rootLayout = rootLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        // root and rootLayout refer to the same object.
        this.root = rootLayout;
        // The aliases cross over: tvTitle is textTwo, tvValue is textThree and tvDescription is
        // textOne.
        this.tvTitle = textTwo;
        this.tvValue = textThree;
        this.tvDescription = textOne;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
