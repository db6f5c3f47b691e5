/*
 * Holds an icon, a text view and their constraint layout root for a view binding; it does no
 * lookup itself, and getRoot returns the root layout given to the constructor.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconTextBinding2 implements ViewBinding {

   public final ImageView iconImage;
   public final ConstraintLayout rootLayout;
   public final TextView textView;


   public IconTextBinding2(ConstraintLayout rootLayout, ImageView iconImage, TextView textView) {
      this.rootLayout = rootLayout;
      this.iconImage = iconImage;
      this.textView = textView;
   }

   @Override
   public View getRoot() {
      return this.rootLayout;
   }
}
