/*
 * View binding that holds a ConstraintLayout root and a RecyclerView given to its constructor,
 * with getRoot returning that root.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerItemBinding implements ViewBinding {

    @NonNull
    public final RecyclerView recyclerView;
    
    @NonNull
    public final ConstraintLayout root; 	

    public RecyclerItemBinding(@NonNull ConstraintLayout layout_root, @NonNull RecyclerView rv_list) {
        this.root = layout_root;
        this.recyclerView = rv_list;
    }
    
    @NonNull
    @Override 
    public final View getRoot() {
        // Returns the layout_root passed to the constructor.
        return this.root;
    }
}
