package app.ui.binding3;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

public final class FragmentContainerBinding extends FragmentContainerBaseBinding {

  /**
   * Starts at 0, so h() is false until i() runs. i() sets 1 before calling n(), and d() resets it
   * to 0.
   */
  public long mDirtyFlags;

  public FragmentContainerBinding(androidx.databinding.e_2 bindingComponent, View root, FragmentContainerView frameContainer) {
    super(bindingComponent, root, frameContainer);
  }

  @Override
  public final void d() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean h() {
    synchronized (this) {
      return mDirtyFlags != 0L;
    }
  }

  @Override
  public final void i() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    n();
  }

  @Override
  public final boolean l(androidx.databinding.g_2 field, int fieldId) {
    return false;
  }
}
