/*
 * View binding for an item with an image and a text. inflate builds rv_item_profile_avatar, and
 * bind checks for its iv_avatar and tv_text children and wraps them in a LinearItemBinding2 whose
 * root is the item's LinearLayout.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class LinearItemBinding2 implements ViewBinding {

  public final LinearLayout rootView;

  public final ImageView ivIcon;

  public final TextView textView;

  public LinearItemBinding2(LinearLayout rootView, ImageView ivIcon,
      TextView textView) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LinearItemBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the item view itself rather than the parent,
    // which bind needs as its root; attaching is then done by hand.
    android.view.View root = inflater.inflate(net.zallerel.driver.app.R.layout.rv_item_profile_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LinearItemBinding2 bind(android.view.View rootView) {
    int[] ids = {net.zallerel.driver.app.R.id.iv_avatar, net.zallerel.driver.app.R.id.tv_text};
    // Fails on the first missing view, naming it.
    for (int id : ids) {
      if (androidx.viewbinding.ViewBindings.findChildViewById(rootView, id) == null) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
    }
    // Each view is looked up a second time with findViewById, and a root that is not a
    // LinearLayout throws ClassCastException.
    return new LinearItemBinding2((android.widget.LinearLayout) rootView, (android.widget.ImageView) rootView.findViewById(ids[0]), (android.widget.TextView) rootView.findViewById(ids[1]));
  }
}
