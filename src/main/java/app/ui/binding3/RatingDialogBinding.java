/*
 * Concrete binding for the rating dialog that forwards its views to the base and binds no data.
 * mDirtyFlags starts at zero, and invalidateAll sets it to 0x1 and schedules a rebind.
 * hasPendingBindings is true while the flag is non-zero, and executeBindings clears it without
 * touching any view.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.resources2.ResourceIds;

public final class RatingDialogBinding extends RatingDialogBaseBinding  {

    /**
     * Seven ids in slots 1 to 7. The close icon takes slot 1, though the constructor has no
     * parameter for it, and the other six follow the dialog from handle to button.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        {
            viewIndexes.put(ResourceIds.iv_close, 1);
            viewIndexes.put(ResourceIds.img_handle, 2);
            viewIndexes.put(ResourceIds.lbl_rating, 3);
            viewIndexes.put(ResourceIds.rating_bar, 4);
            viewIndexes.put(ResourceIds.lb_thought, 5);
            viewIndexes.put(ResourceIds.edt_thought, 6);
            viewIndexes.put(ResourceIds.btn_rate, 7);
        }
    }

    public RatingDialogBinding(DataBindingComponent bindingComponent, View root,
            TextView btnCont, EditText editText, ConstraintLayout container, AppCompatImageView imageView,
            TextView textView201, TextView textView271, RatingBar ratingBar) {
        // the arguments go to the base in order: btnCont fills btnRate, textView201 fills
        // lbThought and textView271 fills lblRating
        super(bindingComponent, root, btnCont, editText, container, imageView, textView201, textView271, ratingBar);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is read from data, so clearing the flag completes the whole pass.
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
        // No variables are declared, so any id gets false and the value is ignored.
        return false;
    }
}
