/*
 * Holds a LinearLayout root and one TextView given by the caller, and getRoot returns the root. No
 * view is looked up or checked here.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding2 implements ViewBinding {

  public final LinearLayout rootView;

  public final TextView textView;

  public LinearTextBinding2(LinearLayout rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
