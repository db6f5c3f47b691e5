/*
 * Binds an already inflated warning dialog view. bind looks up each of seven required children by
 * id and stops at the first missing one, throwing a NullPointerException with its resource name.
 * Otherwise it builds a binding around the root and those views.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ResourceIds;

public final class WarningDialogBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView btnWarning;

  public final TextView desWarning;

  public final LinearLayout frameWarning;

  public final ImageView ivTipBottom;

  public final ImageView ivTipEnd;

  public final TextView titleWarning;

  public final View vEnd;

  public WarningDialogBinding(ConstraintLayout rootView, TextView btnWarning,
      TextView desWarning, LinearLayout frameWarning,
      ImageView ivTipBottom, ImageView ivTipEnd, TextView titleWarning,
      View vEnd) {
    this.rootView = rootView;
    this.btnWarning = btnWarning;
    this.desWarning = desWarning;
    this.frameWarning = frameWarning;
    this.ivTipBottom = ivTipBottom;
    this.ivTipEnd = ivTipEnd;
    this.titleWarning = titleWarning;
    this.vEnd = vEnd;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * The given view must be a ConstraintLayout holding all seven ids. A missing child fails with
   * the message below, while a root of another type fails the cast with ClassCastException.
   */
  public static WarningDialogBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Success returns from inside the labeled block. Each break carries the failed id out to the
    // error path.
    missingId: {
      id = ResourceIds.btn_warning;
      TextView btnWarning = ViewBindings.findChildViewById(rootView, id);
      if (btnWarning == null) {
        break missingId;
      }

      id = ResourceIds.des_warning;
      TextView desWarning = ViewBindings.findChildViewById(rootView, id);
      if (desWarning == null) {
        break missingId;
      }

      id = ResourceIds.frame_warning;
      LinearLayout frameWarning = ViewBindings.findChildViewById(rootView, id);
      if (frameWarning == null) {
        break missingId;
      }

      id = ResourceIds.iv_tip_bottom;
      ImageView ivTipBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivTipBottom == null) {
        break missingId;
      }

      id = ResourceIds.iv_tip_end;
      ImageView ivTipEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivTipEnd == null) {
        break missingId;
      }

      id = ResourceIds.title_warning;
      TextView titleWarning = ViewBindings.findChildViewById(rootView, id);
      if (titleWarning == null) {
        break missingId;
      }

      id = ResourceIds.v_end;
      // Looked up as a plain View, so a view of any type under v_end is accepted.
      View vEnd = ViewBindings.findChildViewById(rootView, id);
      if (vEnd == null) {
        break missingId;
      }

      return new WarningDialogBinding((ConstraintLayout) rootView, btnWarning, desWarning,
          frameWarning, ivTipBottom, ivTipEnd, titleWarning, vEnd);
    }
    // getResourceName turns the numeric id into the package:type/name form, so a missing
    // frame_warning is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
