/*
 * Holds a constraint layout with a divider view and a text view. The constructor stores all three
 * as passed, vDivider into divider and textView201 into text, and getRoot returns the layout as
 * the root.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintViewTextBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final View divider;
  public final TextView text;

  public ConstraintViewTextBinding(ConstraintLayout rootView, View vDivider, TextView textView201) {
    this.root = rootView;
    this.divider = vDivider;
    this.text = textView201;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
