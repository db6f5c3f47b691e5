/*
 * A data binding with no variables. It only tracks whether a rebind is pending through a single
 * dirty flag, and its executeBindings writes nothing to the views; it just clears that flag.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.Observable;

import app.resources2.ResourceIds;
import app.ui.binding2.EmptyBindingBase;

public final class CancelBinding extends EmptyBindingBase {

    /**
     * Maps the cancel icon and cancel text ids to binding slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.iv_cancel, 1);
        sViewsWithIds.put(ResourceIds.tv_cancel, 2);
    }

    /**
     * 0 means nothing is pending. invalidateAll sets it to 1 and executeBindings resets it to 0,
     * each under the instance lock.
     */
    public long dirtyFlags;

    public CancelBinding(Object binder, View root, int bindingId) {
        super(binder, root, bindingId);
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Runs after the synchronized block ends, so the lock is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object binder, int field) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
