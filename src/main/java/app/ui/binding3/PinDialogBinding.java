/*
 * PIN dialog binding that finds its own views. The public constructor has mapBindings fill a
 * six-slot array from the view tree using sViewsWithIds. The private constructor casts the slots
 * into PinBinding's fields, tags the root and calls invalidateAll to request the first rebind.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chaos.view.PinView;

import app.resources2.ResourceIds;
import androidx.databinding.ViewDataBinding;

public final class PinDialogBinding extends PinBinding {

  public static final SparseIntArray sViewsWithIds;

  /**
   * The -1 lasts only until the constructor's invalidateAll sets the flag to 1.
   */
  public long mDirtyFlags = -1L;


  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.frame_header, 1);
    sViewsWithIds.put(ResourceIds.tv_title, 2);
    sViewsWithIds.put(ResourceIds.pin_view, 3);
    sViewsWithIds.put(ResourceIds.tv_error, 4);
    sViewsWithIds.put(ResourceIds.progress_bar, 5);
  }
  public PinDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Delegating to this(...) builds the array once before the superclass call, which must come
    // first and needs several of its slots.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private PinDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is the included header: if it is absent, includeToolbar is null; if it is present,
    // all five toolbar children must exist or ToolbarBinding.bind throws.
    super(bindingComponent, root,
            bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null,
            (PinView) bindings[3],(ProgressBar) bindings[5],(TextView) bindings[4],(TextView) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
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
