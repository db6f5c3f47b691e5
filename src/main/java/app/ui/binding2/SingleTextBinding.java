/*
 * Binding for a layout with a progress bar and one description text, declaring no variables and
 * observing no fields. invalidateAll marks it dirty and requests a rebind, and executeBindings
 * clears that mark without setting any view. hasPendingBindings reports the mark.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.res2.ViewIds;

public final class SingleTextBinding extends SingleTextBindingBase {
    /**
     * Index 1 is the progress bar and 2 the description text; only the latter has a field in the
     * base class.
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
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(ViewIds.progress_bar, 1);
        sparseIntArray.put(ViewIds.text_des, 2);
    }

    public SingleTextBinding(DataBindingComponent bindingComponent, View view, TextView textView) {
        super(bindingComponent, view, textView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variable id, since this binding handles no variables.
        return false;
    }
}
