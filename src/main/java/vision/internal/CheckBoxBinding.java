package vision.internal;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The included check box row of the payment page (iv_check_box, tv_check_box); its binding fills the fields.
 */
public final class CheckBoxBinding implements ViewBinding {
    public LinearLayout rootLayout;

    public ImageView checkBoxIcon;

    public TextView checkBoxText;

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /** The text and icon under the names the payment screen reads them by. */
    public TextView getCheckText() {
        return checkBoxText;
    }

    public ImageView getCheckIcon() {
        return checkBoxIcon;
    }
}
