/*
 * Holds a constraint layout and its one text view. The constructor stores both as passed, and
 * getRoot returns the layout as the root view.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintItemBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final TextView text;

  public ConstraintItemBinding(ConstraintLayout rootView, TextView textView201) {
    this.root = rootView;
    this.text = textView201;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
