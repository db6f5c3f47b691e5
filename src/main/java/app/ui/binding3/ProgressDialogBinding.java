/*
 * Concrete data binding for a progress dialog whose progress bar and three texts are passed
 * straight to the constructor. No variables or observed fields are bound, so invalidateAll only
 * sets a dirty flag and asks for a rebind, and executeBindings clears it.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.resources2.ResourceIds;

public final class ProgressDialogBinding extends AbstractProgressBinding {

    public static final SparseIntArray viewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Maps the title, value, progress bar and positive button text ids to slots 1 to 4.
        sparseIntArray.put(ResourceIds.tv_title, 1);
        viewIds.put(ResourceIds.tv_value, 2);
        viewIds.put(ResourceIds.progress_bar, 3);
        viewIds.put(ResourceIds.tv_positive, 4);
    }

    /**
     * Starts at 0, so no pass is pending until invalidateAll sets it to 1.
     */
    public long mDirtyFlags;

    public ProgressDialogBinding(DataBindingComponent bindingComponent, View root, ProgressBar progressBar, TextView titleText, TextView messageText, TextView buttonText) {
        // AbstractProgressBinding stores the views in this parameter order, with the progress bar
        // first.
        super(bindingComponent, root, progressBar, titleText, messageText, buttonText);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) return false;
            else return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
