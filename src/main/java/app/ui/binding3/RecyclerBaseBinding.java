/*
 * Base for layouts with two included header bindings and two recycler views, a main list and a
 * suggestion list, all stored once as final fields.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
    public final ToolbarBinding actionBinding;
    public final AcceptProgressBinding headerBinding;
    public final RecyclerView recyclerView;
    public final RecyclerView recyclerViewSuggest;

    public RecyclerBaseBinding(DataBindingComponent bindingComponent, View view, AcceptProgressBinding acceptProgressBinding, ToolbarBinding toolbarBinding, RecyclerView recyclerView, RecyclerView recyclerViewSuggest) {
        super(bindingComponent, view, 0);
        // The toolbar include goes to actionBinding and the accept-progress include goes to
        // headerBinding, which is the reverse of the parameter order.
        this.actionBinding = toolbarBinding;
        this.headerBinding = acceptProgressBinding;
        this.recyclerView = recyclerView;
        this.recyclerViewSuggest = recyclerViewSuggest;
    }
}
