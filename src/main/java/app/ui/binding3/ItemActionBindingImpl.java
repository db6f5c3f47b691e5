/*
 * Binding with no variables and no observed fields, so a rebind only clears the pending flag and
 * the views keep what the layout gave them. invalidateAll marks work as pending and requests a
 * rebind, executeBindings clears the mark, and hasPendingBindings reports it. All three lock on
 * the instance.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

import app.resources2.ResourceIds;

public final class ItemActionBindingImpl extends AmountHeaderBinding {

    /**
     * Pairs view resource IDs with slot indexes 2 through 6.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Zero means there is nothing to bind. invalidateAll sets it to 1 and executeBindings resets
     * it to 0.
     */
    public long dirtyFlags;

    static {
        SparseIntArray putVar = new SparseIntArray();
        VIEW_IDS = putVar;
        putVar.put(ResourceIds.frame_action, 2);
        putVar.put(ResourceIds.tv_title, 3);
        putVar.put(ResourceIds.tv_content, 4);
        putVar.put(ResourceIds.img_request_location, 5);
        putVar.put(ResourceIds.tvNote, 6);
    }

    public ItemActionBindingImpl(DataBindingComponent bindingComponent, View view, AcceptProgressBinding acceptProgressBinding, TextView textView, TextView textView2, TextView textView3) {
        super(bindingComponent, view, acceptProgressBinding, textView, textView2, textView3);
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
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is handled, so every id reports false.
        return false;
    }
}
