/*
 * QR dialog binding that finds its own views. The public constructor has mapBindings gather nine
 * slots, the root plus eight ids from sViewsWithIds. The private constructor casts them into
 * QrRefreshBinding's fields, clears the root layout's tag, sets the root tag and calls
 * invalidateAll so a rebind is requested at once.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources2.ResourceIds;
import androidx.databinding.ViewDataBinding;

public final class QrDialogBinding extends QrRefreshBinding{

  public static final SparseIntArray sViewsWithIds;

  /**
   * The -1 holds only until invalidateAll, at the end of construction, sets the flag to 1.
   */
  public long mDirtyFlags = -1L;


  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.frame_header, 1);
    sViewsWithIds.put(ResourceIds.tv_title, 2);
    sViewsWithIds.put(ResourceIds.iv_qr, 3);
    sViewsWithIds.put(ResourceIds.iv_logo, 4);
    sViewsWithIds.put(ResourceIds.tv_time_count_down, 5);
    sViewsWithIds.put(ResourceIds.frame_refresh, 6);
    sViewsWithIds.put(ResourceIds.iv_refresh, 7);
    sViewsWithIds.put(ResourceIds.tv_refresh, 8);
  }
  public QrDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The array is built before delegating because Java allows no statements ahead of the
    // superclass call, and that call reads seven of its slots.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private QrDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from argument order: slot 4 (iv_logo) feeds ivLogo and slot 3 (iv_qr)
    // feeds ivQr, matching QrRefreshBinding's ivLogo-before-ivQr parameters.
    super(bindingComponent, root,
            bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null,
            (LinearLayout) bindings[6],
            (ImageView) bindings[4],(ImageView) bindings[3],(TextView) bindings[8],(TextView) bindings[5],
            (TextView) bindings[2]);
    // The refresh icon is only type-checked here; no field keeps it.
    ImageView ivRefresh = (ImageView) bindings[7];
    ((LinearLayout) bindings[0]).setTag(null);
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
