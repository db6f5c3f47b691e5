/*
 * Builds a screen from an inflated root: mapBindings fills 15 slots using sViewIndex. The private
 * constructor wraps three slots as CardSlot bindings and one as an AcceptProgressBinding, casts
 * the rest and passes them all to the base. It then clears tags, attaches itself to the root and
 * invalidates, so a first rebind is scheduled. With no variables or observed fields, a rebind only
 * clears the dirty bit.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import cards.CardSlot;
import androidx.databinding.ViewDataBinding;

public final class VehicleMapBinding extends AbstractSheetBinding {

    /**
     * Maps IDs to slots 3 to 14; slots 0 to 2, cast below to CoordinatorLayout and LinearLayout,
     * have no entry.
     */
    public static final SparseIntArray sViewIndex;

    static {
        SparseIntArray view = new SparseIntArray();
        sViewIndex = view;
        view.put(app.resources2.ResourceIds.frame_vehicle_near, 3);
        view.put(app.resources2.ResourceIds.frame_number_parking, 4);
        view.put(app.resources2.ResourceIds.frame_distance, 5);
        view.put(app.resources2.ResourceIds.frame_action, 6);
        view.put(app.resources2.ResourceIds.iv_focus_my_location, 7);
        view.put(app.resources2.ResourceIds.v_center, 8);
        view.put(app.resources2.ResourceIds.v_anchor, 9);
        view.put(app.resources2.ResourceIds.iv_back, 10);
        view.put(app.resources2.ResourceIds.tv_name, 11);
        view.put(app.resources2.ResourceIds.v_loading_0, 12);
        view.put(app.resources2.ResourceIds.tv_address, 13);
        view.put(app.resources2.ResourceIds.v_loading_1, 14);
    }

    /**
     * Replaced by 1 when the constructor ends with invalidateAll.
     */
    public long dirtyFlags = -1L;

    public VehicleMapBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View rootView) {
        // Asks for 15 slots, indices 0 to 14, matching the highest index in sViewIndex.
        this(bindingComponent, rootView,
            ViewDataBinding.mapBindings(bindingComponent, rootView, 15, null, sViewIndex));
    }

    private VehicleMapBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root_,
        final Object[] bindings) {
        // Include slots are wrapped only when present, so an absent frame_action, frame_distance,
        // frame_number_parking or frame_vehicle_near reaches the base as null instead of going to
        // bind. For example, frame_action maps to slot 6 and becomes the first argument, the
        // AcceptProgressBinding.
        super(bindingComponent, root_,
            (bindings[6] != null) ? AcceptProgressBinding.bind((android.view.View) bindings[6]) : null,
            (LinearLayout) bindings[1],
            (CoordinatorLayout) bindings[0],
            (bindings[5] != null) ? CardSlot.bind((android.view.View) bindings[5]) : null,
            (bindings[4] != null) ? CardSlot.bind((android.view.View) bindings[4]) : null,
            (bindings[3] != null) ? CardSlot.bind((android.view.View) bindings[3]) : null
            , (ImageView) bindings[10]
            , (ImageView) bindings[7]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (View) bindings[9]
            , (View) bindings[8]
            , (View) bindings[12]
            , (View) bindings[14]
        );
        // frameBody and frameContent are base fields filled by the super call, so these tag clears
        // must come after it.
        frameBody.setTag(null);
        frameContent.setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        setRootTag(root_);
        // Leaves dirtyFlags at 1 and schedules the first rebind.
        invalidateAll();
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object lifecycleOwner, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
