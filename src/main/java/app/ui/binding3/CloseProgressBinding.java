/*
 * Concrete binding for a layout with a list, three text views and two progress bars. It passes the
 * views on to ProgressRecyclerBinding and tracks only a dirty flag: invalidateAll sets it to 1 and
 * asks for a rebind, executeBindings resets it to 0, and hasPendingBindings reports whether it is
 * nonzero.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;

public final class CloseProgressBinding extends ProgressRecyclerBinding {

  /**
   * Slot numbers 1 to 7 for the layout's view ids; frame_action has no matching field in
   * ProgressRecyclerBinding.
   */
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;


  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.recycler_view, 1);
    sViewsWithIds.put(ResourceIds.frame_action, 2);
    sViewsWithIds.put(ResourceIds.tv_close, 3);
    sViewsWithIds.put(ResourceIds.tv_print, 4);
    sViewsWithIds.put(ResourceIds.tv_close_2, 5);
    sViewsWithIds.put(ResourceIds.progress_bar_close2, 6);
    sViewsWithIds.put(ResourceIds.progress_bar_close, 7);
  }
  public CloseProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,ProgressBar close,ProgressBar close2,RecyclerView recyclerView,TextView tvClose,TextView tvClose2,TextView tvPrint) {
    // Arguments reach the superclass unchanged and in the same order, so close becomes
    // progressBarClose and close2 becomes progressBarClose2.
    super(bindingComponent, root,close,close2,recyclerView,tvClose,tvClose2,tvPrint);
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
