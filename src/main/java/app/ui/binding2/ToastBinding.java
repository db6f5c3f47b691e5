/*
 * Binding for a toast layout with a title, a message and a close image, with no variables or
 * observed fields. invalidateAll sets the dirty flag and asks for a rebind, and executeBindings
 * only clears it. hasPendingBindings returns true until that happens.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.res2.ViewIds;

public final class ToastBinding extends ToastBindingBase {
    /**
     * Indexes the toast container, title, message and close image as 1 to 4, matching the views
     * held by the base class.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;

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
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Nothing is observed, so field changes are never handled.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(ViewIds.layout_toast, 1);
        sparseIntArray.put(ViewIds.txtTitle, 2);
        sparseIntArray.put(ViewIds.txtMessage, 3);
        sparseIntArray.put(ViewIds.img_close_toast, 4);
    }

    public ToastBinding(DataBindingComponent bindingComponent, View view, ImageView imageView, ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        super(bindingComponent, view, imageView, constraintLayout, textView, textView2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted here, so every id is refused.
        return false;
    }
}
