/*
 * Holds a linear layout with an icon and a text view. The constructor stores them as passed,
 * ivIcon into icon and tvText into text, and getRoot returns the layout.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class LinearImageTextBinding implements ViewBinding {
  public final LinearLayout root;
  public final ImageView icon;
  public final TextView text;

  public LinearImageTextBinding(LinearLayout rootView, ImageView ivIcon, TextView tvText) {
    this.root = rootView;
    this.icon = ivIcon;
    this.text = tvText;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
