/*
 * Base for a PIN entry screen that stores the back button, the PinView, the title, the error text
 * and a negative-action text, all found by the caller. It registers no observed fields.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chaos.view.PinView;

public abstract class PinEntryBaseBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView ivBack;
    public final PinView pinView;
    public final TextView tvTitle;
    public final TextView txtError;
    public final TextView tvNegative;

    public PinEntryBaseBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root_,
        final ImageView ivBack, final PinView pinView,
        final TextView tvTitle, final TextView txtError, final TextView tvNegative) {
        // The 0 is the observed-field count passed to the runtime.
        super(bindingComponent, root_, 0);
        this.ivBack = ivBack;
        this.pinView = pinView;
        this.tvTitle = tvTitle;
        this.txtError = txtError;
        this.tvNegative = tvNegative;
    }

}
