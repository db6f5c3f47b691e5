/*
 * Base binding for a list screen that holds a toolbar sub-binding, a RecyclerView and a title
 * text, all supplied by the subclass constructor.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractListBinding extends ViewDataBinding {

    /**
     * A nested ToolbarBinding rather than a view, so its views are reached through it.
     */
    @NonNull
    public final ToolbarBinding headerLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;

    public AbstractListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, ToolbarBinding headerLayout, RecyclerView recyclerView, TextView titleText) {
        super(bindingComponent, root, 0);

        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

}
