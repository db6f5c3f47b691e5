package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

public final class FrameLayoutBinding extends FrameContainerBaseBinding {

  /**
   * Zero means clean. i() sets it to 1 and d() clears it, so h() reports true after i() until the
   * next d().
   */
  public long mDirtyFlags;

  public FrameLayoutBinding(androidx.databinding.e_2 bindingComponent, View root,FrameLayout frameContainer) {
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
