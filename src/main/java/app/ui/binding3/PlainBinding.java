/*
 * A minimal binding for a layout with no variables or bound expressions. It passes its arguments
 * to EmptyBindingBase and tracks only whether invalidateAll has been called since the last
 * executeBindings.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.Observable;

import app.ui.binding2.EmptyBindingBase;

public final class PlainBinding extends EmptyBindingBase {

    /**
     * 1 after invalidateAll and 0 after executeBindings; every read and write takes the instance
     * lock.
     */
    public long dirtyFlags;

    public PlainBinding(Object binder, View root, int bindingId) {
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
