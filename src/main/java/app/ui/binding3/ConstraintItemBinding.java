package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * a plain view holder with no data binding
 */
public final class ConstraintItemBinding implements f7.a_2 {
  public final ConstraintLayout root;
  public final TextView text;

  public ConstraintItemBinding(ConstraintLayout rootView, TextView textView201) {
    this.root = rootView;
    this.text = textView201;
  }

  /**
   * returns the ConstraintLayout given as rootView
   */
  @Override
  public final View getRoot() {
    return root;
  }
}
