package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A LinearLayout row with one title TextView. getRoot returns that LinearLayout.
 */
public final class TextRowBinding2 implements f7.a_2 {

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
