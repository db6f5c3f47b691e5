/*
 * Concrete data binding for a payment action screen whose included header and action bindings,
 * payment handle and list are passed straight to the constructor. No variables or observed fields
 * are bound, so invalidateAll only sets a dirty flag and asks for a rebind, and executeBindings
 * clears it.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import includes.ViewCallbackHandle;
import app.resources2.ResourceIds;

public final class PaymentActionBinding extends AbstractListBinding2 {

    /**
     * Maps four view ids to slots 1 to 4; no code in this file reads this map.
     */
    public static final SparseIntArray viewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.frame_header, 1);
        viewIds.put(ResourceIds.frame_payment, 2);
        viewIds.put(ResourceIds.frame_action, 3);
        viewIds.put(ResourceIds.recycler_view, 4);
    }

    /**
     * Starts at 0, so no pass is reported pending until invalidateAll sets it to 1.
     */
    public long mDirtyFlags;

    public PaymentActionBinding(DataBindingComponent bindingComponent, View root, AcceptProgressBinding actionBinding, ToolbarBinding headerBinding, ViewCallbackHandle paymentHandle, RecyclerView recyclerView) {
        // The views are stored by AbstractListBinding2 in the order given here.
        super(bindingComponent, root, actionBinding, headerBinding, paymentHandle, recyclerView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) return false;
            else return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag must be set before requestRebind so the scheduled pass and
            // hasPendingBindings see pending work.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
