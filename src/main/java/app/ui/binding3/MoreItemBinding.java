/*
 * Inflates the more-item row layout and binds its views. inflate looks up each required child by
 * id, stops at the first one missing and throws a NullPointerException naming it. Otherwise it
 * wraps the root and five views in a new binding.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutRes;
import app.resources2.ResourceIds;

public final class MoreItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivImage;

  public final ImageView ivMore;

  public final TextView tvText;

  public final TextView tvTextCaption;

  public final TextView tvTextSub;

  public MoreItemBinding(ConstraintLayout rootView, ImageView ivImage,
      ImageView ivMore, TextView tvText, TextView tvTextCaption,
      TextView tvTextSub) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivMore = ivMore;
    this.tvText = tvText;
    this.tvTextCaption = tvTextCaption;
    this.tvTextSub = tvTextSub;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * attachToRoot is false, so the parent supplies only layout params and the caller decides when
   * to add the row. The root must be a ConstraintLayout, or the cast at the return throws.
   */
  public static MoreItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View rootView = inflater.inflate(LayoutRes.rv_item_more, parent, false);
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A labeled block. Any failed lookup breaks out to the throw below with id still holding the
    // failing id, while full success returns from inside the block.
    missingId: {
      // The two Flow helpers are checked only for presence; their references are not passed to the
      // binding.
      id = ResourceIds.flow_root;
      Flow flowRoot = ViewBindings.findChildViewById(rootView, id);
      if (flowRoot == null) {
        break missingId;
      }

      id = ResourceIds.flow_text;
      Flow flowText = ViewBindings.findChildViewById(rootView, id);
      if (flowText == null) {
        break missingId;
      }

      id = ResourceIds.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = ResourceIds.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = ResourceIds.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = ResourceIds.tv_text_caption;
      TextView tvTextCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCaption == null) {
        break missingId;
      }

      id = ResourceIds.tv_text_sub;
      TextView tvTextSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSub == null) {
        break missingId;
      }

      return new MoreItemBinding((ConstraintLayout) rootView, ivImage, ivMore, tvText,
          tvTextCaption, tvTextSub);
    }
    // For example, if tv_text is missing, id equals ResourceIds.tv_text here, and the message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
