/*
 * Holds the views of a row layout with a constraint root and a single text view, and returns that
 * root from getRoot for the caller to attach.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemTextBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView textView;

  public ItemTextBinding(ConstraintLayout rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
