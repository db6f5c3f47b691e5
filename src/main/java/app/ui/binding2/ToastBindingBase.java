/*
 * Abstract binding holding a toast's close image, container layout, title and message, with no
 * observable fields. The constructor assigns by position: the first TextView becomes txtMessage
 * and the second txtTitle, so callers must pass the message view first.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToastBindingBase extends ViewDataBinding {
    public static final int UNSET_ID;
    public final ImageView imageClose;
    public final ConstraintLayout layoutToast;
    public final TextView txtTitle;
    public final TextView txtMessage;

    static {
        UNSET_ID = 0;
    }

    public ToastBindingBase(DataBindingComponent bindingComponent, View view, ImageView imageView, ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        super(bindingComponent, view, 0);
        this.imageClose = imageView;
        this.layoutToast = constraintLayout;
        this.txtMessage = textView;
        this.txtTitle = textView2;
    }
}
