/*
 * Holds the same views as the plain recycler base, plus container, a second field that holds the
 * same main RecyclerView object, so code reading either name sees one list.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBaseBinding extends ViewDataBinding {
    public final ToolbarBinding actionBinding;
    public final AcceptProgressBinding headerBinding;
    public final RecyclerView recyclerView;
    public final RecyclerView recyclerViewSuggest;
    /** The main list under the name the withdraw handlers read its focus from. */
    public final RecyclerView container;

    public RecyclerListBaseBinding(DataBindingComponent bindingComponent, View view, AcceptProgressBinding acceptProgressBinding, ToolbarBinding toolbarBinding, RecyclerView recyclerView, RecyclerView recyclerViewSuggest) {
        super(bindingComponent, view, 0);
        // The toolbar binding is stored as actionBinding and the accept-progress binding as
        // headerBinding, the reverse of the parameter order.
        this.actionBinding = toolbarBinding;
        this.headerBinding = acceptProgressBinding;
        this.recyclerView = recyclerView;
        this.recyclerViewSuggest = recyclerViewSuggest;
        // Set from the same argument as recyclerView, so the two fields can never refer to
        // different lists.
        this.container = recyclerView;
    }
}
