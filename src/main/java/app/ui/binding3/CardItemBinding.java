/*
 * Holds the views of one card row: a constraint layout with an image and a title. The constructor
 * stores the three views as passed, ivIcon into image and tvTitle into title, and getRoot hands
 * back the layout.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardItemBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final ImageView image;
  public final TextView title;

  public CardItemBinding(ConstraintLayout root, ImageView ivIcon, TextView tvTitle) {
    this.root = root;
    this.image = ivIcon;
    this.title = tvTitle;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
