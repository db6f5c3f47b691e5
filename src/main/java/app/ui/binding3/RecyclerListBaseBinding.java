package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Included action and header bindings plus two recycler views, with no observable local fields.
 */
public abstract class RecyclerListBaseBinding extends ViewDataBinding {
    public final AcceptProgressBinding actionBinding;
    public final ToolbarBinding headerBinding;
    public final RecyclerView recyclerView;
    public final RecyclerView recyclerViewSuggest;

    public RecyclerListBaseBinding(DataBindingComponent bindingComponent, View view, AcceptProgressBinding acceptProgressBinding, ToolbarBinding toolbarBinding, RecyclerView recyclerView, RecyclerView recyclerViewSuggest) {
        super(bindingComponent, view, 0);
        this.actionBinding = acceptProgressBinding;
        this.headerBinding = toolbarBinding;
        this.recyclerView = recyclerView;
        this.recyclerViewSuggest = recyclerViewSuggest;
    }
}
