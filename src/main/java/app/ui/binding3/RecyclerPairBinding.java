/*
 * Data binding for a layout with two RecyclerViews and two optional included bindings, all passed
 * in and forwarded to RecyclerListBaseBinding. VIEWS_WITH_IDS lists their four ids, though the
 * constructor takes the views directly. The binding's state is a dirty flag under this object's
 * lock, set by invalidateAll and cleared by executeBindings.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;

public final class RecyclerPairBinding extends RecyclerListBaseBinding {

	public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
	
	public long dirtyFlags;
	static {
		VIEWS_WITH_IDS.put(ResourceIds.frame_header, 1);
		VIEWS_WITH_IDS.put(ResourceIds.frame_action, 2);
		VIEWS_WITH_IDS.put(ResourceIds.recycler_view, 3);
        VIEWS_WITH_IDS.put(ResourceIds.recycler_view_suggest, 4);
    }
	/**
	 * The two included bindings may be null; the two RecyclerViews must not be.
	 */
	public RecyclerPairBinding(@NonNull androidx.databinding.DataBindingComponent i, @NonNull View v, @Nullable AcceptProgressBinding include_header, @Nullable ToolbarBinding include_action,
			@NonNull RecyclerView recycler_view, @NonNull RecyclerView recycler_view_suggest) {
		super(i, v, include_header, include_action, recycler_view, recycler_view_suggest);
	}
	
	@Override
	public final void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			// True only between an invalidateAll and the next executeBindings.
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
