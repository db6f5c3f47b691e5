/*
 * Data binding for a layout that hosts content in a FrameLayout, which is passed to the base
 * class. The class holds only a dirty flag for the library's rebind cycle.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class FrameBinding extends FrameContainerBaseBinding  {

    public long mDirtyFlags;

    public FrameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable FrameLayout fragmentHostView) {
        super(bindingComponent, root,fragmentHostView );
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
            // True from invalidateAll until the next executeBindings, false otherwise, including
            // right after construction.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable, since the layout defines none.
        return false;
    }
}
