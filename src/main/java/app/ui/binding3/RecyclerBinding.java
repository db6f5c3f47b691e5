package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;

/**
 * Binding for a single RecyclerView inside a ConstraintLayout, both supplied by the caller.
 */
public final class RecyclerBinding extends RecyclerListBinding {

	public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
	
	/**
	 * Starts at 0. The constructor does not call i(), so h() stays false until i() runs.
	 */
	public long dirtyFlags;
	
	static {
		VIEWS_WITH_IDS.put(ResourceIds.recycler_view, 1); 
    }

    public RecyclerBinding(@NonNull androidx.databinding.e_2 component, @NonNull View view,@NonNull ConstraintLayout root_layout, 
    							@NonNull RecyclerView recycler_view) {
    	// Both views are forwarded as given.
    	super(component, view, root_layout, recycler_view);
    }
	
	@Override
	public final void d() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public final boolean h() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public final void i() {
		synchronized (this) {
			// Setting the flag under the lock orders it with h() and d().
			dirtyFlags = 1;
		}
		// Called outside the lock.
		n();
	}

	@Override
	public final boolean l(androidx.databinding.g_2 source, int i) 
	{	
		// Always false, for any source and i.
		return false;
	}
}
