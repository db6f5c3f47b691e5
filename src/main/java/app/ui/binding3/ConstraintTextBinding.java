/*
 * Plain view binding that pairs a ConstraintLayout root with one TextView, and getRoot returns
 * that root. Both references are fixed at construction, and nothing is looked up or checked.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintTextBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final TextView textView;

  public ConstraintTextBinding(ConstraintLayout rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
