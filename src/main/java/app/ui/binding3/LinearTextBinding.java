/*
 * Holds a linear layout and its text view. An instance is built either through the constructor or
 * through bind, which checks for the text view under a given root before casting and wrapping.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {
  public final LinearLayout root;
  public final TextView text;

  public LinearTextBinding(LinearLayout rootView, TextView textView1) {
    this.root = rootView;
    this.text = textView1;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static LinearTextBinding bind(android.view.View rootView) {
    // Lists every view id that bind requires. Slot 0 is also the id read into the text field.
    int[] ids = {net.zallerel.driver.app.R.id.tv_text};
    // Fails on the first missing view, naming it.
    for (int id : ids) {
      if (androidx.viewbinding.ViewBindings.findChildViewById(rootView, id) == null) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
    }
    // rootView must itself be a LinearLayout, or the cast throws ClassCastException.
    return new LinearTextBinding((android.widget.LinearLayout) rootView, (android.widget.TextView) rootView.findViewById(ids[0]));
  }
}
