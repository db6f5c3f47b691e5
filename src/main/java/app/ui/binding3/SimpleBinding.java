/*
 * Minimal data binding with no id table, variables or observed fields. It passes its arguments to
 * EmptyBindingBase and keeps a dirty flag for the library.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;

import app.ui.binding2.EmptyBindingBase;

public final class SimpleBinding extends EmptyBindingBase  {

    public long mDirtyFlags;

    public SimpleBinding(@NonNull Object bindingComponent, @NonNull View root, int mapBindings) {
        super(bindingComponent, root, mapBindings);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing to apply, so executing only marks the bindings as done.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so any change report is declined.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
