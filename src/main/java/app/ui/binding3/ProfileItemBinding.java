package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * One row with an icon, a title and a value. getRoot returns the LinearLayout passed as
 * rootLayout, and no field changes after construction.
 */
public final class ProfileItemBinding implements ViewBinding {

   public final ImageView iconImage;
   public final LinearLayout rootLayout;
   public final TextView titleText;
   public final TextView valueText;


   public ProfileItemBinding(LinearLayout rootLayout, ImageView iconImage, TextView titleText, TextView valueText) {
      this.rootLayout = rootLayout;
      this.iconImage = iconImage;
      this.titleText = titleText;
      this.valueText = valueText;
   }

   @Override
   public View getRoot() {
      return this.rootLayout;
   }
}
