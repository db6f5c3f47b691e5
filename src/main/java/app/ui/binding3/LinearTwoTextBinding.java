package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds an icon and two text views under a LinearLayout root. tvFirst and tvSecond share a type,
 * so constructor order matters.
 */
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

}
