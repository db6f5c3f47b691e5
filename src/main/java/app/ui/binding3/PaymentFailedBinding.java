/*
 * Concrete binding for a failed-payment screen. Two included key-value rows, an included
 * image-with-text warning, a title, a message and a retry text are all forwarded to the base
 * unchanged. Nothing is bound from data: invalidateAll marks the binding dirty with 0x1 and
 * requests a rebind, and executeBindings clears the mark.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.resources2.ResourceIds;

public final class PaymentFailedBinding extends DetailBaseBinding  {

    /**
     * Six entries in slots 2 to 7: first the three included frames, then title, message and retry.
     * No id is mapped to slot 0 or slot 1.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        {
            viewIndexes.put(ResourceIds.frame_customer_paid, 2);
            viewIndexes.put(ResourceIds.frame_amount_due, 3);
            viewIndexes.put(ResourceIds.frame_warning, 4);
            viewIndexes.put(ResourceIds.tv_title, 5);
            viewIndexes.put(ResourceIds.tv_message, 6);
            viewIndexes.put(ResourceIds.tv_retry_payment, 7);
        }
    }

    public PaymentFailedBinding(DataBindingComponent bindingComponent, View root,
            app.ui.binding3.ItemKeyValueBinding includeCustomer, app.ui.binding3.ItemKeyValueBinding includeAmount, app.ui.binding3.FrameImageTextBinding includeWarning, TextView title,
            TextView message, TextView retry) {
        super(bindingComponent, root, includeCustomer, includeAmount, includeWarning, title, message, retry);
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
        // This call comes after the synchronized block, so the lock is not held while the rebind
        // is scheduled.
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
