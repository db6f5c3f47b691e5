/*
 * View binding for an item with an icon and two texts. inflate builds rv_item_profile_field, and
 * bind checks that iv_icon, tv_title and tv_value exist before wrapping them, in that order, as
 * ivIcon, tvFirst and tvSecond.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class LinearTwoTextBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final ImageView ivIcon;

  public final TextView tvFirst;

  public final TextView tvSecond;

  public LinearTwoTextBinding(LinearLayout rootView, ImageView ivIcon,
      TextView tvFirst, TextView tvSecond) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LinearTwoTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the item root that bind expects. With
    // attachToParent true, a null parent throws NullPointerException at addView.
    android.view.View root = inflater.inflate(net.zallerel.driver.app.R.layout.rv_item_profile_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LinearTwoTextBinding bind(android.view.View rootView) {
    // The array order decides both the check order and which index feeds which field: if tv_title
    // is missing, the exception names tv_title and tv_value is never checked.
    int[] ids = {net.zallerel.driver.app.R.id.iv_icon, net.zallerel.driver.app.R.id.tv_title, net.zallerel.driver.app.R.id.tv_value};
    // Fails on the first missing view, naming it.
    for (int id : ids) {
      if (androidx.viewbinding.ViewBindings.findChildViewById(rootView, id) == null) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
    }
    return new LinearTwoTextBinding((android.widget.LinearLayout) rootView, (android.widget.ImageView) rootView.findViewById(ids[0]), (android.widget.TextView) rootView.findViewById(ids[1]), (android.widget.TextView) rootView.findViewById(ids[2]));
  }
}
