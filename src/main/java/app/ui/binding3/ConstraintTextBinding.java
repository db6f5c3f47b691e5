package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * getRoot returns the ConstraintLayout given to the constructor; the text view is a separate
 * reference.
 */
public final class ConstraintTextBinding implements f7.a_2 {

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
