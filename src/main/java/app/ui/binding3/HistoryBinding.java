/*
 * Concrete binding for the history screen that forwards the toolbar binding and the list to the
 * base and binds no data. invalidateAll sets mDirtyFlags to 0x1 and schedules a rebind.
 * hasPendingBindings reports whether it is non-zero, and executeBindings clears it back to zero.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;

public final class HistoryBinding extends HistoryBaseBinding  {

    /**
     * Two entries, filled once at class load: the header id in slot 1 and the history list id in
     * slot 2.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        {
            viewIndexes.put(ResourceIds.header, 1);
            viewIndexes.put(ResourceIds.rcv_history, 2);
        }
    }

    public HistoryBinding(DataBindingComponent bindingComponent, View root,
            app.ui.binding3.ToolbarBinding includeHeader, RecyclerView recyclerView) {
        super(bindingComponent, root, includeHeader, recyclerView);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object source, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This binding declares no variables, so every id is refused and the value is dropped.
        return false;
    }
}
