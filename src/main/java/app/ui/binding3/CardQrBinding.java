/*
 * Concrete card binding with no variables: it hands its six views to CardBinding and keeps only a
 * dirty flag. invalidateAll sets the flag and executeBindings clears it, so hasPendingBindings is
 * true between the two calls.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.resources2.ResourceIds;

public final class CardQrBinding extends CardBinding {

  /**
   * Maps each view id of the card layout to a slot number from 1 to 6; frame_action has a slot but
   * no field in CardBinding.
   */
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;


  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.iv_qr, 1);
    sViewsWithIds.put(ResourceIds.iv_logo, 2);
    sViewsWithIds.put(ResourceIds.tv_title, 3);
    sViewsWithIds.put(ResourceIds.tv_message, 4);
    sViewsWithIds.put(ResourceIds.frame_action, 5);
    sViewsWithIds.put(ResourceIds.tv_button, 6);
  }
  /**
   * The imgQr argument ends up in the ivQr field.
   */
  public CardQrBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, CardView cardView,ImageView imgQr,ImageView ivLogo,TextView tvTitle,TextView tvMessage,TextView tvButton) {
    super(bindingComponent, root,cardView,imgQr,ivLogo,tvTitle,tvMessage,tvButton);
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
    // requestRebind asks the data binding runtime to schedule executeBindings, which here only
    // resets the flag to 0.
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object field, int fieldId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that this binding accepts no variable id.
        return false;
    }
}
