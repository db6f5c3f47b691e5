/*
 * Holds the views of a layout with a linear root and one circular avatar image, and hands the root
 * back through getRoot to whoever shows the layout.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AvatarBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final CircleImageView ivAvatar;

  public AvatarBinding(LinearLayout rootView, CircleImageView ivAvatar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
