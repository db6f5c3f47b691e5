/*
 * Binds the action sheet layout, which has no data variables. The static table links five layout
 * ids to view slots. One dirty flag word, read and written only under the object's lock, records
 * whether a rebind is pending. invalidateAll sets it to 1 and requests a rebind, executeBindings
 * sets it back to 0, and hasPendingBindings reports whether it is nonzero, so no view is ever
 * changed by a rebind.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

import app.resources2.ResourceIds;

public final class ActionSheetBinding extends AmountDetailBinding {
    /**
     * Keys are layout resource ids and values are slot positions 2 through 6; slots 0 and 1 have
     * no entry in this table.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(ResourceIds.frame_action, 2);
        sparseIntArray.put(ResourceIds.tv_title, 3);
        sparseIntArray.put(ResourceIds.tv_content, 4);
        sparseIntArray.put(ResourceIds.img_request_location, 5);
        sparseIntArray.put(ResourceIds.tvNote, 6);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long flags = this.dirtyFlags;
            boolean pending = false;
            if (flags == 0) {
                pending = false;
            } else {
                pending = true;
            }
            return pending;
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
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding pass, because with no variables there is
            // nothing to push into views.
            this.dirtyFlags = 0L;
        }
    }

    public ActionSheetBinding(DataBindingComponent bindingComponent, View view, AcceptProgressBinding acceptProgressBinding, TextView firstText, TextView secondText, TextView thirdText) {
        super(bindingComponent, view, acceptProgressBinding, firstText, secondText, thirdText);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
