/*
 * Concrete binding for a trip detail sheet: an included accept-progress binding, distance and
 * duration frames, two CardSlot views, a body frame, name, rate and close texts, and an anchor
 * view. All of them are handed to the base in constructor order. It binds no data: mDirtyFlags is
 * its only state, set to 0x1 by invalidateAll along with a rebind request and cleared by
 * executeBindings.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import app.resources2.ResourceIds;
import cards.CardSlot;

public final class TripDetailBinding extends ServiceSheetBaseBinding  {

    /**
     * Ten ids in slots 3 to 12. Nothing is mapped to slots 0 to 2.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        {
            viewIndexes.put(ResourceIds.frame_distance, 3);
            viewIndexes.put(ResourceIds.frame_duration, 4);
            viewIndexes.put(ResourceIds.frame_action, 5);
            viewIndexes.put(ResourceIds.frame_body, 6);
            viewIndexes.put(ResourceIds.v_anchor, 7);
            viewIndexes.put(ResourceIds.frame_loading, 8);
            viewIndexes.put(ResourceIds.frame_header, 9);
            viewIndexes.put(ResourceIds.tv_name, 10);
            viewIndexes.put(ResourceIds.tv_rate, 11);
            viewIndexes.put(ResourceIds.tv_close, 12);
        }
    }

    public TripDetailBinding(DataBindingComponent bindingComponent, View root,
            app.ui.binding3.AcceptProgressBinding includeBar, LinearLayout frameDistance, CoordinatorLayout layout, CardSlot slotAction,
            CardSlot slotBody, LinearLayout frameDuration, LinearLayout frameRoot,
            LinearLayout frameBody, TextView lbName, TextView lbRate,
            TextView tvClose, View vAnchor) {
        // Fourteen arguments pass through unchanged, so their order must match the base
        // constructor exactly.
        super(bindingComponent, root, includeBar, frameDistance, layout, slotAction, slotBody, frameDuration, frameRoot, frameBody, lbName, lbRate, tvClose, vAnchor);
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
        // No observed fields exist, so field changes never mark this binding dirty.
        return false;
    }
    // dirty flag
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false.
        return false;
    }
}
