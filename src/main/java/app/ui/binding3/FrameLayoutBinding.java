/*
 * Concrete binding that hands one FrameLayout to FrameContainerBaseBinding. Its only state is a
 * dirty flag, which invalidateAll sets to 1 before requesting a rebind and executeBindings resets
 * to 0.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

public final class FrameLayoutBinding extends FrameContainerBaseBinding {

  public long mDirtyFlags;

  public FrameLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,FrameLayout frameContainer) {
    super(bindingComponent, root, frameContainer);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0L;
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
  public final boolean onFieldChange(int localFieldId, Object field, int fieldId) {
    // No observable fields are registered, so a change report is not handled and the method
    // returns false.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
