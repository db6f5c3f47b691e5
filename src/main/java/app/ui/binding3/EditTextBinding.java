/*
 * Concrete binding for the text-input layout: it passes the views it is given straight to the
 * parent and keeps only a dirty flag. There are no variables or observables, so a rebind just
 * clears the flag and updates no view.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

import app.resources2.ResourceIds;

public final class EditTextBinding extends AbstractEditTextBinding {
    /**
     * Maps five view resource ids to slot numbers 1 to 5.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Zero means nothing waits to be bound; invalidateAll sets it to 1 and executeBindings sets it
     * back to 0.
     */
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ResourceIds.frame_action, 1);
        VIEWS_WITH_IDS.put(ResourceIds.tv_title, 2);
        VIEWS_WITH_IDS.put(ResourceIds.edt_input, 3);
        VIEWS_WITH_IDS.put(ResourceIds.iv_clear, 4);
        VIEWS_WITH_IDS.put(ResourceIds.txt_error, 5);
    }

    /**
     * _bindingComponentId is passed on as the title text and _infoId as the clear layout.
     */
    public EditTextBinding(DataBindingComponent bindingComponent, View root, EditText editTextId, LoadingBinding _infoId, ImageView ivClearId, TextView _bindingComponentId, TextView tvErrorId) {
        super(bindingComponent, root, editTextId, _infoId, ivClearId, _bindingComponentId, tvErrorId);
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
