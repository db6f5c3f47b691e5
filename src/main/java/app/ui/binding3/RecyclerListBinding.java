/*
 * Abstract data-binding base that stores a root ConstraintLayout and a RecyclerView, both set once
 * in the constructor and never reassigned.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    
    @NonNull
    public final ConstraintLayout rootLayout;
    
    public RecyclerListBinding(androidx.databinding.DataBindingComponent i, View v, @NonNull ConstraintLayout root_layout, @NonNull RecyclerView recycler_view) {
        // The zero means no observable fields are tracked for this layout.
        super(i, v, 0);
        this.rootLayout = root_layout;
        this.recyclerView = recycler_view;
    }
}
