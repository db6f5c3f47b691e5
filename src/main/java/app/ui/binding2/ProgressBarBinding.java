/*
 * Binding for a layout containing a progress bar, with no variables and no observed fields.
 * invalidateAll sets the dirty flag and requests a rebind, while executeBindings only clears the
 * flag. hasPendingBindings is true exactly between those two calls.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import app.res2.ViewIds;

public final class ProgressBarBinding extends EmptyBindingBase {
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
        // Only the progress bar is indexed; the binding keeps no field for it.
        sparseIntArray.put(ViewIds.progress_bar, 1);
    }

    public ProgressBarBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so this returns false.
        return false;
    }
}
