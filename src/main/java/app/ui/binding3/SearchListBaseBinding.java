/*
 * Base for a searchable list screen that keeps a header include, a toolbar include, a container, a
 * RecyclerView and a search text view, all passed in by the subclass. It registers no observed
 * fields.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListBaseBinding extends androidx.databinding.ViewDataBinding {

    public final AcceptProgressBinding headerInclude;
    public final ToolbarBinding actionInclude;
    public final ConstraintLayout containerLayout;
    public final RecyclerView recyclerView;
    public final TextView tvSearch;

    public SearchListBaseBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root_,
        final AcceptProgressBinding headerInclude, final ToolbarBinding actionInclude,
        final ConstraintLayout containerLayout, final RecyclerView recyclerView,
        final TextView tvSearch) {
        // Passes 0 observed fields to the data binding runtime.
        super(bindingComponent, root_, 0);
        // headerInclude and actionInclude are separate includes of different binding types.
        this.headerInclude = headerInclude;
        this.actionInclude = actionInclude;
        this.containerLayout = containerLayout;
        this.recyclerView = recyclerView;
        this.tvSearch = tvSearch;
    }

}
