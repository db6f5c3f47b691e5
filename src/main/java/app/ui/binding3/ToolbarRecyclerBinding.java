/*
 * Abstract data binding that stores a toolbar-and-list layout's views as final fields: a
 * ConstraintLayout, a Toolbar, a RecyclerView, a title and value text, and a divider. It also
 * keeps the binding of an included header. BalanceHeaderBinding passes these in through the
 * constructor in this parameter order.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {

    public final ConstraintLayout layout;
    /**
     * A binding for an included header layout rather than a view; its own views are reached
     * through it.
     */
    public final ToolbarBinding includeHeader;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView titleView;
    public final TextView valueView;
    public final View divider;

    public ToolbarRecyclerBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout layout, ToolbarBinding includeHeader, RecyclerView recyclerView, Toolbar toolbar, TextView titleView, TextView valueView, View divider) {
        // The 0 passed up is the number of observable local fields, so no field listeners are kept
        // here.
        super(bindingComponent, root, 0);
        this.layout = layout;
        this.includeHeader = includeHeader;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.valueView = valueView;
        this.divider = divider;
    }

}
