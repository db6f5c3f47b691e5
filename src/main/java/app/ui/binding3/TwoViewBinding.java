/*
 * Abstract data-binding base that holds two optional included bindings, an ItemLocationBinding and
 * a ToolbarBinding, set once from the constructor.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.Nullable;

public abstract class TwoViewBinding extends androidx.databinding.ViewDataBinding {

    @Nullable
    public final ItemLocationBinding firstIncluded;

    @Nullable
    public final ToolbarBinding secondIncluded;
    
    public TwoViewBinding(androidx.databinding.DataBindingComponent i, View v, @Nullable ItemLocationBinding include_item_location, @Nullable ToolbarBinding include_footer) {
        // No observable fields are tracked.
        super(i, v, 0);
        this.firstIncluded = include_item_location;
        this.secondIncluded = include_footer;
    }
}
