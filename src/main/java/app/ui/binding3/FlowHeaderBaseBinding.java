/*
 * Base for a header layout with a flow of tags, a toolbar include, an image, a title and a list.
 * It only stores the views its subclass finds and passes in, and it registers no observed fields.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FlowHeaderBaseBinding extends androidx.databinding.ViewDataBinding {

    public final Flow tagFlow;
    public final ToolbarBinding actionInclude;
    public final ConstraintLayout rootLayout;
    public final ImageView ivImage;
    public final RecyclerView recyclerView;
    public final TextView tvTitle;

    public FlowHeaderBaseBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root_,
        final Flow tagFlow, final ToolbarBinding actionInclude,
        final ConstraintLayout rootLayout, final ImageView ivImage, final RecyclerView recyclerView,
        final TextView tvTitle) {
        // The 0 observed fields leave the data binding runtime nothing in this layout to watch for
        // changes.
        super(bindingComponent, root_, 0);
        this.tagFlow = tagFlow;
        this.actionInclude = actionInclude;
        this.rootLayout = rootLayout;
        this.ivImage = ivImage;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

}
