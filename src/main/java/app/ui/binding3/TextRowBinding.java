package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Abstract data-binding base holding a title, a value, negative and positive text views and an
 * optional included ToolbarBinding, each set once from the constructor.
 */
public abstract class TextRowBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView valueView;

    /**
     * Null when the layout has no included footer; check before use.
     */
    @Nullable
    public final ToolbarBinding includedFooter;

    @NonNull
    public final TextView negativeView;

    @NonNull
    public final TextView positiveView;
    
    @NonNull
    public final TextView titleView;
    
    public TextRowBinding(androidx.databinding.DataBindingComponent i, View v, @NonNull TextView tv_title, @NonNull TextView tv_value, @Nullable ToolbarBinding include_footer, @NonNull TextView tv_negative, @NonNull TextView tv_positive) {
        // Zero observed fields are registered.
        super(i, v, 0);
        this.titleView = tv_title;
        this.valueView = tv_value;
        this.includedFooter = include_footer;
        this.negativeView = tv_negative;
        this.positiveView = tv_positive;
    }
}
