package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;

public final class HandleListBinding extends RecyclerTitleBinding {

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    // Keys are view ids and values run 1 to 3. SparseIntArray keeps one value per key, so a
    // repeated id keeps only its last number.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.img_handle, 1);
    sViewsWithIds.put(ResourceIds.tv_title, 2);
    sViewsWithIds.put(ResourceIds.recycler_view, 3);

  }

  public HandleListBinding(androidx.databinding.e_2 bindingComponent, View root,RecyclerView recyclerView,TextView titleView) {
    super(bindingComponent, root,recyclerView,titleView);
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

  /**
   * Returns false for every field and fieldId.
   */
  @Override
  public final boolean l(androidx.databinding.g_2 field, int fieldId) {
    return false;
  }

}
