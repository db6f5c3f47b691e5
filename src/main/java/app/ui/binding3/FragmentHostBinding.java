/*
 * Data binding for a layout that hosts a FragmentContainerView. The view goes to the base class,
 * and this class only tracks whether a rebind is pending.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

public final class FragmentHostBinding extends FragmentContainerBaseBinding  {

    /**
     * 0 means nothing is pending; invalidateAll sets it to 1 and executeBindings returns it to 0.
     */
    public long mDirtyFlags;

    public FragmentHostBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable FragmentContainerView fragmentHostView) {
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
        // No variables exist for this layout, so every id is refused.
        return false;
    }
}
