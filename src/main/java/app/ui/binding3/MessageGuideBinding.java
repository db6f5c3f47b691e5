/*
 * Data binding for a customer message guide card with an icon, title, message and close button.
 * Its views arrive through the constructor and go to the base class, and the class itself only
 * keeps the dirty flag for rebinding.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources2.ResourceIds;

public final class MessageGuideBinding extends MessageItemBaseBinding  {

    /**
     * Five ids, from message_guide in slot 1 to btn_close in slot 5.
     */
    public static final SparseIntArray sViewIds;

    public long mDirtyFlags;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(ResourceIds.message_guide, 1);
        sViewIds.put(ResourceIds.ic_customer, 2);
        sViewIds.put(ResourceIds.tv_title, 3);
        sViewIds.put(ResourceIds.tv_message, 4);
        sViewIds.put(ResourceIds.btn_close, 5);
    }

    /**
     * The six views pass to the base class in the order they arrive, so argument order must match
     * the base constructor's.
     */
    public MessageGuideBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable TextView abstractPriceBinding, @Nullable LinearLayout buttonClose, @Nullable ImageView icCustomer, @Nullable TextView tvMessage, @Nullable TextView tvPrice, @Nullable TextView tvTitle) {
        super(bindingComponent, root, abstractPriceBinding,buttonClose, icCustomer, tvMessage, tvPrice, tvTitle);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, since the layout has no variables to set.
        return false;
    }
}
