/*
 * Pairs a linear layout root with one title text view; the constructor only stores both, and
 * getRoot returns the layout.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class TextRowBinding2 implements ViewBinding {

   public final LinearLayout rootView;
   public final TextView titleText;


   public TextRowBinding2(LinearLayout rootView, TextView titleText) {
      this.rootView = rootView;
      this.titleText = titleText;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
