/*
 * Holds the views of a text-input layout in public final fields, so callers use them directly
 * instead of finding them by id. A subclass passes the views in through the constructor, which
 * hands the root to ViewDataBinding with zero observable fields to track.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractEditTextBinding extends ViewDataBinding {
    public final ImageView clearIcon;
    public final TextView errorText;
    public final EditText editText;
    public final LoadingBinding clearLayout;
    public final TextView titleText;

    public AbstractEditTextBinding(
            DataBindingComponent bindingComponent,
            View root,
            EditText editText,
            LoadingBinding clearLayout,
            ImageView clearIcon,
            TextView titleText,
            TextView errorText
    ) {
        super(bindingComponent, root, 0);
        this.editText = editText;
        this.clearLayout = clearLayout;
        this.clearIcon = clearIcon;
        this.titleText = titleText;
        this.errorText = errorText;
    }
}
