package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds an icon and a text view under a LinearLayout root; nothing here looks views up or checks
 * for null.
 */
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

}
