/*
 * Binding with no variables over a dialog layout with a title, a value, an action flow with
 * negative and positive items, and a progress bar. Its constructor arguments go straight to
 * EmptyBindingBase, and its only own state is one dirty flag cycled by invalidateAll and
 * executeBindings.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import app.ui.binding2.EmptyBindingBase;

import app.resources2.ResourceIds;

public final class DialogActionBinding extends EmptyBindingBase {

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;


  static {
    // Slots 1 to 6 for the six view ids; this class declares no view fields of its own.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.tv_title, 1);
    sViewsWithIds.put(ResourceIds.tv_value, 2);
    sViewsWithIds.put(ResourceIds.flow_action, 3);
    sViewsWithIds.put(ResourceIds.tv_negative, 4);
    sViewsWithIds.put(ResourceIds.tv_positive, 5);
    sViewsWithIds.put(ResourceIds.progress_bar, 6);
  }

  public DialogActionBinding(Object object,View view,int offset) {
    super(object, view,offset);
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
