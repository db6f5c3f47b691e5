/*
 * Concrete binding that hands one FragmentContainerView to FragmentContainerBaseBinding. It tracks
 * pending work with a single dirty flag: 1 after invalidateAll and 0 after executeBindings, which
 * does nothing else because no variables are accepted.
 */
package app.ui.binding3;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

public final class FragmentContainerBinding extends FragmentContainerBaseBinding {

  public long mDirtyFlags;

  public FragmentContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, FragmentContainerView frameContainer) {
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
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that no variable id is known here, so setting any
        // variable has no effect.
        return false;
    }
}
