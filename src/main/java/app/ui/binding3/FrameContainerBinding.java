/*
 * Concrete binding over the frame-container base that holds no variables and binds nothing. Its
 * only state is mDirtyFlags. invalidateAll sets it and asks for a rebind, hasPendingBindings
 * reports whether it is non-zero, and executeBindings clears it.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

public final class FrameContainerBinding extends FrameContainerBaseBinding  {

    public FrameContainerBinding(DataBindingComponent bindingComponent, View root,
            FrameLayout container) {
        super(bindingComponent, root, container);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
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
        // requestRebind runs after the synchronized block ends, so the lock is not held while the
        // pass is scheduled.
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
        return false;
    }
}
