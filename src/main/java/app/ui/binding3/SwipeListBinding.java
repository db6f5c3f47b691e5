/*
 * Builds the swipe list screen from an inflated root. mapBindings collects views into 14 slots
 * using sViewIndex, and the private constructor casts each slot and hands it to the base. It then
 * tags the root and invalidates, so a first rebind is scheduled. No variables or observed fields
 * exist, so each rebind only resets the dirty bit.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources2.ResourceIds;
import androidx.databinding.ViewDataBinding;

public final class SwipeListBinding extends SwipeListBaseBinding {
    /**
     * Maps resource IDs to slots 1 to 13; slot 0, cast to FrameLayout below, has no entry.
     */
    public static final SparseIntArray sViewIndex;

    static {
        SparseIntArray view = new SparseIntArray();
        sViewIndex = view;
        view.put(ResourceIds.frame_content, 1);
        view.put(ResourceIds.iv_back_global, 2);
        view.put(ResourceIds.iv_focus_my_location, 3);
        view.put(ResourceIds.v_center, 4);
        view.put(ResourceIds.frame_body, 5);
        view.put(ResourceIds.v_anchor, 6);
        view.put(ResourceIds.tv_title, 7);
        view.put(ResourceIds.iv_back, 8);
        view.put(ResourceIds.edt_search, 9);
        view.put(ResourceIds.iv_close, 10);
        view.put(ResourceIds.recycler_view_tap, 11);
        view.put(ResourceIds.vRefresh, 12);
        view.put(ResourceIds.recycler_view, 13);
    }

    /**
     * The -1 is overwritten with 1 by invalidateAll at the end of the constructor.
     */
    public long dirtyFlags = -1L;

    public SwipeListBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View rootView) {
        // The 14 slots cover indices 0 to 13. A resource missing from the layout leaves its slot
        // null, and the cast then passes that null on.
        this(bindingComponent, rootView,
            ViewDataBinding.mapBindings(bindingComponent, rootView, 14, null, sViewIndex));
    }

    private SwipeListBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root_,
        final Object[] bindings) {
        // Slot 13 (recycler_view) goes in the base's recyclerViewTap parameter and slot 11
        // (recycler_view_tap) in its recyclerView parameter. The base crosses them again, so field
        // recyclerView ends up holding recycler_view. Likewise vRefresh maps to slot 12, which
        // becomes swipeRefresh.
        super(bindingComponent, root_,
            (EditText) bindings[9],
            (LinearLayout) bindings[5],
            (ImageView) bindings[8],
            (ImageView) bindings[2],
            (ImageView) bindings[10],
            (ImageView) bindings[3],
            (RecyclerView) bindings[13],
            (RecyclerView) bindings[11],
            (TextView) bindings[7],
            (View) bindings[6],
            (View) bindings[4],
            (SwipeRefreshLayout) bindings[12]
        );

        ((FrameLayout) bindings[0]).setTag(null);
        CoordinatorLayout mboundView = (CoordinatorLayout) bindings[1];
        setRootTag(root_);
        // Sets dirtyFlags to 1 and requests the first rebind, so hasPendingBindings is true right
        // after construction.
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
