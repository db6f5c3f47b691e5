/*
 * A variable-free data binding over a header layout that includes a location item and a toolbar,
 * both passed to TwoViewBinding. Its only state is a dirty flag that invalidateAll raises and
 * executeBindings clears. setVariable and onFieldChange reject every request.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

import app.resources2.ResourceIds;

public final class EvChargingHeaderBinding extends TwoViewBinding {

    /**
     * Maps the header frame and EV charging frame ids to slots 2 and 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.frame_header, 2);
        sViewsWithIds.put(ResourceIds.frame_ev_charging, 3);
    }

    /**
     * The constructor never sets it, so it starts at 0. A new instance therefore reports no
     * pending bindings until invalidateAll is called.
     */
    public long dirtyFlags;

    public EvChargingHeaderBinding(DataBindingComponent component, View root,
                                   ItemLocationBinding locationItem, ToolbarBinding header) {
        super(component, root, locationItem, header);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object binder, int field) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller the variable id is not one this layout declares.
        return false;
    }
}
