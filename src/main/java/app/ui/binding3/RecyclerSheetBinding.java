/*
 * Binds a sheet with two included headers and two recycler views, and has no data variables. Its
 * only state is the dirty flag word, which is always accessed under the object's lock.
 * invalidateAll sets the flag to 1 and requests a rebind, executeBindings resets it to 0 without
 * touching any view, and hasPendingBindings reports whether it is nonzero.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;

public final class RecyclerSheetBinding extends RecyclerBaseBinding {
    /**
     * The header include is slot 1, the action include slot 2, the main list slot 3 and the
     * suggestion list slot 4.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(ResourceIds.frame_header, 1);
        sparseIntArray.put(ResourceIds.frame_action, 2);
        sparseIntArray.put(ResourceIds.recycler_view, 3);
        sparseIntArray.put(ResourceIds.recycler_view_suggest, 4);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long flags = this.dirtyFlags;
            boolean pending = false;
            if (flags == 0) {
                pending = false;
            } else {
                pending = true;
            }
            return pending;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public RecyclerSheetBinding(DataBindingComponent bindingComponent, View view, AcceptProgressBinding acceptProgressBinding, ToolbarBinding toolbarBinding, RecyclerView recyclerView, RecyclerView recyclerViewSuggest) {
        // The includes are passed in accept-progress, toolbar order, and the base stores them as
        // headerBinding and actionBinding respectively.
        super(bindingComponent, view, acceptProgressBinding, toolbarBinding, recyclerView, recyclerViewSuggest);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
