/*
 * Data binding for a layout that is a ConstraintLayout holding one RecyclerView; both views are
 * passed in and forwarded to RecyclerListBinding. The only state is a dirty flag under this
 * object's lock.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;

public final class RecyclerBinding extends RecyclerListBinding {

	public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
	
	/**
	 * Defaults to 0, so hasPendingBindings is false until invalidateAll is called.
	 */
	public long dirtyFlags;
	
	static {
		VIEWS_WITH_IDS.put(ResourceIds.recycler_view, 1); 
    }

    public RecyclerBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View view,@NonNull ConstraintLayout root_layout, 
    							@NonNull RecyclerView recycler_view) {
    	super(component, view, root_layout, recycler_view);
    }
	
	@Override
	public final void executeBindings() {
		// Synchronizing on this keeps this clear and the check in hasPendingBindings consistent
		// across threads.
		synchronized (this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object source, int i) 
	{	
		return false;
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
