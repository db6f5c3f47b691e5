package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Wraps a single TextView. getRoot returns the enclosing ConstraintLayout, not the TextView.
 */
public final class TextItemBinding implements f7.a_2 {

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
