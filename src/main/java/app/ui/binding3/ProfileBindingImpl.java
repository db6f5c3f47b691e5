/*
 * Builds the profile binding from an inflated layout. mapBindings collects the views listed in
 * VIEW_IDS into a twelve-slot array, and the private constructor hands those slots to the
 * superclass in its own argument order. The binding has no variables, so executeBindings only
 * clears the pending flag that invalidateAll sets.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Observable;

import app.resources2.ResourceIds;

public final class ProfileBindingImpl extends DetailInfoBinding {

    /**
     * Maps each resource ID to a slot index. Slot 0 is the root; the constructor reads it, but
     * this table does not list it.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray putVar = new SparseIntArray();
        VIEW_IDS = putVar;
        putVar.put(ResourceIds.frame_header, 1);
        putVar.put(ResourceIds.iv_avatar, 2);
        putVar.put(ResourceIds.tv_name, 3);
        putVar.put(ResourceIds.tv_phone_number, 4);
        putVar.put(ResourceIds.tv_phone_number_value, 5);
        putVar.put(ResourceIds.tv_email, 6);
        putVar.put(ResourceIds.tv_email_value, 7);
        putVar.put(ResourceIds.tv_vehicle, 8);
        putVar.put(ResourceIds.tv_vehicle_value, 9);
        putVar.put(ResourceIds.tv_deleted, 10);
        putVar.put(ResourceIds.btn_log_out, 11);
    }

    private ProfileBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots are passed out of index order: 11 (btn_log_out) comes first, then the header from
        // slot 1 as a ToolbarBinding, or null when it is absent. After that come 2, 10, 6, 7, 3,
        // 4, 5, 8 and 9.
        super(bindingComponent, view, (TextView) objArr[11], objArr[1] != null ? ToolbarBinding.bind((View) objArr[1]) : null, (ImageView) objArr[2], (TextView) objArr[10], (TextView) objArr[6], (TextView) objArr[7], (TextView) objArr[3], (TextView) objArr[4], (TextView) objArr[5], (TextView) objArr[8], (TextView) objArr[9]);
        // All bits are set, so the binding counts as pending until the invalidateAll below
        // replaces the value with 1.
        this.dirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Tags the root view with this binding so the library can find the binding from the view.
        setRootTag(view);
        invalidateAll();
    }

    public ProfileBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 12 is the slot count, one past the highest index 11, and null means no included layouts
        // are declared.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, VIEW_IDS));
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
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
    public final boolean onFieldChange(int localFieldId, Object field, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
