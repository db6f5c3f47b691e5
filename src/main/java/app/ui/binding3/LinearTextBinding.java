package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * a plain view holder with no data binding
 */
public final class LinearTextBinding implements ViewBinding {
  public final LinearLayout root;
  public final TextView text;

  public LinearTextBinding(LinearLayout rootView, TextView textView1) {
    this.root = rootView;
    this.text = textView1;
  }

  /**
   * returns the LinearLayout given as rootView
   */
  @Override
  public final View getRoot() {
    return root;
  }
}
