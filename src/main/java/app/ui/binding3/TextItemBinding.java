/*
 * Wraps a single text view and its constraint layout root for a view binding; getRoot returns that
 * root, and the constructor does no lookup.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextItemBinding implements ViewBinding {

   public final ConstraintLayout rootLayout;
   public final TextView textView;


   public TextItemBinding(ConstraintLayout rootLayout, TextView textView) {
      this.rootLayout = rootLayout;
      this.textView = textView;
   }

   @Override
   public View getRoot() {
      return this.rootLayout;
   }
}
