/*
 * Concrete binding for a search screen with a header strip, back, search and clear icons, a text
 * field, a list, and a tooltip with a favorite-destination label. The constructor forwards its
 * eight views to the base in parameter order and binds no data. The only state here is
 * mDirtyFlags, which invalidateAll sets and executeBindings clears.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;

public final class SearchBinding extends SearchBaseBinding  {

    /**
     * Nine ids map to slots 1 to 9, one more entry than the constructor has view parameters.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        {
            viewIndexes.put(ResourceIds.v_header, 1);
            viewIndexes.put(ResourceIds.iv_back, 2);
            viewIndexes.put(ResourceIds.edt_search, 3);
            viewIndexes.put(ResourceIds.iv_search, 4);
            viewIndexes.put(ResourceIds.iv_clear, 5);
            viewIndexes.put(ResourceIds.recycler_view, 6);
            viewIndexes.put(ResourceIds.iv_tooltip_header, 7);
            viewIndexes.put(ResourceIds.tv_tooltip_body, 8);
            viewIndexes.put(ResourceIds.tv_favorite_destination, 9);
        }
    }

    public SearchBinding(DataBindingComponent bindingComponent, View root,
            EditText edt, ImageView includeBack, ImageView ivLocation, ImageView ivLock,
            RecyclerView rcvView, TextView label, TextView labelDescription, View vTop) {
        super(bindingComponent, root, edt, includeBack, ivLocation, ivLock, rcvView, label, labelDescription, vTop);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        // The result is true exactly when a mark set by invalidateAll has not yet been cleared by
        // executeBindings.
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
        return false;
    }
}
