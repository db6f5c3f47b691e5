/*
 * Concrete binding for an order list item. It forwards an included info binding and three
 * TextViews to the parent and keeps a dirty flag that a rebind resets. With no variables or
 * observed fields, binding sets no view content.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

import app.resources2.ResourceIds;
import includes.IncludedInfoBinding;

public final class OrderItemBinding extends ItemHeaderBaseBinding {
    /**
     * Four view ids mapped to slots 1 to 4.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ResourceIds.frame_action, 1);
        VIEWS_WITH_IDS.put(ResourceIds.title, 2);
        VIEWS_WITH_IDS.put(ResourceIds.oder_id, 3);
        VIEWS_WITH_IDS.put(ResourceIds.txt_des, 4);
    }

    /**
     * The included layout arrives already bound as an IncludedInfoBinding, not as a raw view.
     */
    public OrderItemBinding(DataBindingComponent bindingComponent, View root, IncludedInfoBinding _infoId, TextView _titleId, TextView tvOrderId, TextView tvDes) {
        super(bindingComponent, root, _infoId, _titleId, tvOrderId, tvDes);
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
            dirtyFlags = 1;
        }
        // Schedules executeBindings, which just clears the flag set above.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False, because this layout accepts no variable id.
        return false;
    }
}
