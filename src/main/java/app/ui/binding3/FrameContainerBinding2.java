/*
 * Binds a layout built around one FrameLayout container, passed in ready-made, and tracks a
 * pending rebind with a single dirty bit that executeBindings clears.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

public final class FrameContainerBinding2 extends FrameContainerBaseBinding {

    /**
     * Stays 0 after construction; only invalidateAll sets it, to 1.
     */
    public long dirtyFlags;

    /**
     * @param bindingComponent the data binding component reference.
     * @param rootView the root view to bind for this binding.
     */
    public FrameContainerBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View rootView,
        FrameLayout viewContainer) {
        super(bindingComponent, rootView, viewContainer);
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
            dirtyFlags = 0x1L;
        }
        // Asks the runtime to run executeBindings later; until then the bit stays 1 and
        // hasPendingBindings returns true.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object lifecycleOwner, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable, so every variableId is reported as not handled.
        return false;
    }
}
