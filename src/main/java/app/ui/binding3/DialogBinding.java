/*
 * Binds the dialog layout, which has no data variables, through the image and six text views that
 * ProfileBindingBase stores. A static table links the dialog's layout ids to view slots. The only
 * state of its own is one dirty flag word guarded by the object's lock. invalidateAll sets the
 * flag to 1 and requests a rebind, executeBindings resets it to 0 without touching any view, and
 * hasPendingBindings reports whether the flag is nonzero.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

import app.resources2.ResourceIds;

public final class DialogBinding extends ProfileBindingBase {
    /**
     * Maps the image, title, message, countdown, negative, positive and close view ids to slots 1
     * through 8, in that order.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(ResourceIds.iv_image, 1);
        sparseIntArray.put(ResourceIds.tv_title, 2);
        sparseIntArray.put(ResourceIds.tv_message, 3);
        sparseIntArray.put(ResourceIds.iv_count_down, 4);
        sparseIntArray.put(ResourceIds.tv_count_down, 5);
        sparseIntArray.put(ResourceIds.tv_negative, 6);
        sparseIntArray.put(ResourceIds.tv_positive, 7);
        sparseIntArray.put(ResourceIds.tv_close, 8);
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
            this.dirtyFlags = 0L;
        }
    }

    /**
     * Passes the image and the six text views straight to ProfileBindingBase in the order
     * received; this class keeps no view references of its own.
     */
    public DialogBinding(DataBindingComponent bindingComponent, View view, ImageView image, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText) {
        super(bindingComponent, view, image, firstText, secondText, thirdText, fourthText, fifthText, sixthText);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that the variable id was not accepted, because this
        // layout declares no variables.
        return false;
    }
}
