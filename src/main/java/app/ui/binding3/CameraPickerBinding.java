/*
 * Binds the camera, library and cancel picker layout to the three text views that the base class
 * holds. The layout carries no data variables. The id table gives each text view a slot from 1 to
 * 3. dirtyFlags is touched only under the object's lock: invalidateAll sets it to 1 before
 * requesting a rebind, and executeBindings resets it to 0, which is all a rebind does.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

import app.resources2.ResourceIds;

public final class CameraPickerBinding extends TextBaseBinding {
    /**
     * Slot numbers follow the constructor's argument order: camera is 1, library is 2 and cancel
     * is 3.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(ResourceIds.txt_camera, 1);
        sparseIntArray.put(ResourceIds.txt_library, 2);
        sparseIntArray.put(ResourceIds.txt_cancel, 3);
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
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public CameraPickerBinding(DataBindingComponent bindingComponent, View view, TextView cameraText, TextView libraryText, TextView cancelText) {
        super(bindingComponent, view, cameraText, libraryText, cancelText);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
