package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds view references shared by profile layouts and declares no bindable variables.
 */
public abstract class ProfileBindingBase extends ViewDataBinding {
    public final ImageView avatar;
    public final TextView email;
    public final TextView emailValue;
    public final TextView name;
    public final TextView phoneNumber;
    public final TextView phoneNumberValue;
    public final TextView vehicle;

    /**
     * Views are assigned by position. Subclasses must pass avatar, name, phone label, phone value,
     * email label, email value and vehicle in that order.
     */
    public ProfileBindingBase(DataBindingComponent bindingComponent, View view, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        // 0 means no observable fields are tracked.
        super(bindingComponent, view, 0);
        this.avatar = imageView;
        this.name = textView;
        this.phoneNumber = textView2;
        this.phoneNumberValue = textView3;
        this.email = textView4;
        this.emailValue = textView5;
        this.vehicle = textView6;
    }
}
