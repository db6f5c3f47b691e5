/*
 * Abstract base holding the root LinearLayout and the option text view of a one-option layout, set
 * once by the subclass constructor.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class OptionBaseBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView optionView;
    
    @NonNull
    public final LinearLayout rootLayout;
    
    public OptionBaseBinding(androidx.databinding.DataBindingComponent i, View v, @NonNull LinearLayout root_layout, @NonNull TextView tv_option) {
        // No observable fields are registered.
        super(i, v, 0);
        this.rootLayout = root_layout;
        this.optionView = tv_option;
    }
}
