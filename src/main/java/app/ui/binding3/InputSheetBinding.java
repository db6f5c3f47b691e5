/*
 * Binds the input sheet layout, which has no variables, through the edit text, constraint layout,
 * two images and four texts that FormBindingBase stores. A static table links eight layout ids to
 * view slots. dirtyFlags, read and written only under this object's lock, is the whole of the
 * binding's state. invalidateAll sets it to 1 and requests a rebind, executeBindings resets it to
 * 0 without touching any view, and hasPendingBindings reports whether it is nonzero.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

import app.resources2.ResourceIds;

public final class InputSheetBinding extends FormBindingBase {
    /**
     * Eight ids, from the handle image to the save text, map to slots 1 through 8 in the order
     * they are listed.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(ResourceIds.img_handle, 1);
        sparseIntArray.put(ResourceIds.lbl_cod, 2);
        sparseIntArray.put(ResourceIds.edt_input, 3);
        sparseIntArray.put(ResourceIds.iv_clear, 4);
        sparseIntArray.put(ResourceIds.iv_select, 5);
        sparseIntArray.put(ResourceIds.txt_remember, 6);
        sparseIntArray.put(ResourceIds.tv_close, 7);
        sparseIntArray.put(ResourceIds.tv_save, 8);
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
     * Forwards all eight views to FormBindingBase unchanged; no argument is checked here, so a
     * null view is stored as given.
     */
    public InputSheetBinding(DataBindingComponent bindingComponent, View view, EditText editText, ConstraintLayout constraintLayout, ImageView firstImage, ImageView secondImage, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
        super(bindingComponent, view, editText, constraintLayout, firstImage, secondImage, firstText, secondText, thirdText, fourthText);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
