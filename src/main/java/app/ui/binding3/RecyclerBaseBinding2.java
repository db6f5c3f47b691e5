/*
 * Base for data bindings of a list layout with an icon, a recycler view, an empty-state container
 * and text, and a divider. Besides storing the views, it exposes the icon and empty-text slots
 * again under the close and title names that one screen uses.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding2 extends ViewDataBinding {

    public final ImageView ivIcon;
    public final LinearLayout layoutEmpty;
    public final View divider;
    public final RecyclerView recyclerView;
    public final TextView tvEmpty;

    public RecyclerBaseBinding2(DataBindingComponent component,
                                View root,
                                ImageView ivIcon,
                                RecyclerView recyclerView,
                                LinearLayout layoutEmpty,
                                TextView tvEmpty,
                                View divider) {
        // No observable local fields are declared to ViewDataBinding.
        super(component, root, 0);
        this.ivIcon = ivIcon;
        this.recyclerView = recyclerView;
        this.layoutEmpty = layoutEmpty;
        this.tvEmpty = tvEmpty;
        this.divider = divider;
    }

    /** In fragment_select_method the icon slot holds iv_close and the empty-text slot tv_title. */
    public final ImageView getIvClose() {
        return ivIcon;
    }

    /**
     * Returns the same object as tvEmpty, so changing one changes the other.
     */
    public final TextView getTvTitle() {
        return tvEmpty;
    }
}
