/*
 * Concrete binding for a layout with a handle image, a title and a list; only the list and the
 * title reach fields, through RecyclerTitleBinding. The class keeps a dirty flag that
 * invalidateAll raises and executeBindings clears.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;

public final class HandleListBinding extends RecyclerTitleBinding {

  /**
   * Slots 1 to 3; img_handle has a slot but no field in RecyclerTitleBinding.
   */
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.img_handle, 1);
    sViewsWithIds.put(ResourceIds.tv_title, 2);
    sViewsWithIds.put(ResourceIds.recycler_view, 3);

  }

  /**
   * recyclerView comes before titleView here, the reverse of the slot order for tv_title and
   * recycler_view.
   */
  public HandleListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,RecyclerView recyclerView,TextView titleView) {
    super(bindingComponent, root,recyclerView,titleView);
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
        return false;
    }
}
