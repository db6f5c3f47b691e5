/*
 * Stores the views of a profile layout, an avatar and six text views, for data-binding subclasses.
 * It also exposes four of them under second names for another screen.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileBindingBase extends ViewDataBinding {
    public final ImageView avatar;
    public final TextView email;
    public final TextView emailValue;
    public final TextView name;
    public final TextView phoneNumber;
    public final TextView phoneNumberValue;
    public final TextView vehicle;

    /**
     * Views are assigned by position, and the six TextView arguments can be swapped without any
     * compile error.
     */
    public ProfileBindingBase(DataBindingComponent bindingComponent, View view, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        // The last argument is the count of local observable fields, and 0 means none are tracked.
        super(bindingComponent, view, 0);
        this.avatar = imageView;
        this.name = textView;
        this.phoneNumber = textView2;
        this.phoneNumberValue = textView3;
        this.email = textView4;
        this.emailValue = textView5;
        this.vehicle = textView6;
    }

    /*
     * The warning-eye screen (fragment_warning_eye, DialogBinding) binds its views into these
     * slots: avatar = iv_image, name = tv_close, email = tv_negative, emailValue = tv_positive.
     * It reads them under its own names.
     */
    public final ImageView getIvImage() {
        // Each alias returns the same view object as its field, so a change made under either name
        // reaches one view.
        return avatar;
    }

    public final TextView getTvClose() {
        return name;
    }

    public final TextView getTvNegative() {
        return email;
    }

    public final TextView getTvPositive() {
        return emailValue;
    }
}
