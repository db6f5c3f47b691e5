/*
 * Holds a ConstraintLayout root and one TextView supplied by the caller, and getRoot returns the
 * root. Nothing here looks views up or checks them for null.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintTextItemBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final TextView textView;

  public ConstraintTextItemBinding(ConstraintLayout rootView,
      TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
