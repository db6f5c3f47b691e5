/*
 * Holds the views of a row with a linear root, an icon and a text view. getRoot returns the root
 * so callers can add it to a parent or an adapter item.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearRowBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView iconView;

  public final TextView textView;

  public LinearRowBinding(LinearLayout rootView, ImageView iconView,
      TextView textView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
