/*
 * Concrete binding for the map bottom-sheet screen. The constructor forwards its views unchanged
 * to the parent. The class adds a static id-to-slot map and a dirty flag that invalidateAll sets
 * and executeBindings clears under the instance lock. Having no variables or observed fields, a
 * rebind touches no view.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;

public final class MapSheetBinding extends AbstractMapSheetBinding {
    /**
     * Eleven view ids mapped to slots 2 through 12; no entry uses slot 0 or 1.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ResourceIds.frame_action, 2);
        VIEWS_WITH_IDS.put(ResourceIds.iv_focus_my_location, 3);
        VIEWS_WITH_IDS.put(ResourceIds.v_center, 4);
        VIEWS_WITH_IDS.put(ResourceIds.v_anchor, 5);
        VIEWS_WITH_IDS.put(ResourceIds.iv_back, 6);
        VIEWS_WITH_IDS.put(ResourceIds.tv_name, 7);
        VIEWS_WITH_IDS.put(ResourceIds.v_loading_0, 8);
        VIEWS_WITH_IDS.put(ResourceIds.tv_address, 9);
        VIEWS_WITH_IDS.put(ResourceIds.v_loading_1, 10);
        VIEWS_WITH_IDS.put(ResourceIds.tv_caption, 11);
        VIEWS_WITH_IDS.put(ResourceIds.recycler_view, 12);
    }

    /**
     * Arguments go to the parent in the order received, and the parent assigns them to fields by
     * position.
     */
    public MapSheetBinding(DataBindingComponent bindingComponent, View root, AcceptProgressBinding _infoId, LinearLayout frameActionId, CoordinatorLayout rootId, ImageView ivFocusMyLocationId, ImageView ivBackOnMapId, RecyclerView recyclerView, TextView tvNameId, TextView tvAddressId, TextView tvCaptionId, View imageMarkerId, View vAnchorId, View vLoading0Id, View vLoading1Id) {
        super(bindingComponent, root, _infoId, frameActionId, rootId, ivFocusMyLocationId, ivBackOnMapId, recyclerView, tvNameId, tvAddressId, tvCaptionId, imageMarkerId, vAnchorId, vLoading0Id, vLoading1Id);
    }

    @Override
    public final void executeBindings() {
        // Clears the flag only; there are no bound values to write into views.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports only this binding's own flag.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marked before the rebind request, so hasPendingBindings reports true until
            // executeBindings runs.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Returns false for every field, since nothing here is observed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
