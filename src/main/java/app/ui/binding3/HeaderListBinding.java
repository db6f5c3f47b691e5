/*
 * Concrete binding for the header-and-list screen that passes its views straight to the base and
 * binds no data. mDirtyFlags starts at zero, so hasPendingBindings is false until invalidateAll
 * sets bit 0x1 and requests a rebind. executeBindings only clears the flags.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;

public final class HeaderListBinding extends HeaderListBaseBinding  {

    /**
     * Maps each of four view ids to a slot number from 1 to 4. It is filled once when the class
     * loads, and no id is mapped to slot 0.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        {
            viewIndexes.put(ResourceIds.tv_header, 1);
            viewIndexes.put(ResourceIds.iv_back, 2);
            viewIndexes.put(ResourceIds.recycler_view, 3);
            viewIndexes.put(ResourceIds.v_line, 4);
        }
    }

    public HeaderListBinding(DataBindingComponent bindingComponent, View root,
            ConstraintLayout root1, ImageView ivContact, RecyclerView recyclerView, TextView tvSubTitle,
            View vLine) {
        // Arguments follow the base's parameter order, so ivContact becomes ivBack and tvSubTitle
        // becomes title.
        super(bindingComponent, root, root1, ivContact, recyclerView, tvSubTitle, vLine);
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
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }
    // dirty flag
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
