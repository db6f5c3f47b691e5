/*
 * Concrete binding for a sheet holding a list, with an anchor view, a close icon and a title,
 * built on a base that receives all views in constructor order. It binds no data: mDirtyFlags
 * stays zero until invalidateAll sets 0x1 and schedules a rebind, and executeBindings resets it.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;

public final class ListSheetBinding extends RecyclerBaseBinding2  {

    /**
     * Four view ids mapped to slots 1 to 4, in the order anchor, close icon, title, list. The
     * table is filled once at class load.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        {
            viewIndexes.put(ResourceIds.v_anchor, 1);
            viewIndexes.put(ResourceIds.iv_close, 2);
            viewIndexes.put(ResourceIds.tv_title, 3);
            viewIndexes.put(ResourceIds.recycler_view, 4);
        }
    }

    public ListSheetBinding(DataBindingComponent bindingComponent, View root,
            ImageView includeAction, RecyclerView rcvView, LinearLayout root1, TextView tvTitle, View vAnchor) {
        // The views are handed over unchanged, in the order the base constructor declares them.
        super(bindingComponent, root, includeAction, rcvView, root1, tvTitle, vAnchor);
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
        // Returning false means no field change ever triggers a rebind.
        return false;
    }
    // dirty flag
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
