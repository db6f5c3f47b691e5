/*
 * Inflates or wraps a list item showing an icon, a title and a value. inflate creates the view
 * without attaching it, adds it to the parent only when asked, then hands it to bind, which checks
 * all three child ids before building the binding.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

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

   public static ProfileItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
      // Inflating with attach set to false returns the item itself rather than the parent, which
      // bind needs as its root. parent must not be null when attachToParent is true.
      android.view.View root = inflater.inflate(net.zallerel.driver.app.R.layout.rv_item_empty, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ProfileItemBinding bind(android.view.View rootView) {
      int[] ids = {net.zallerel.driver.app.R.id.iv_image, net.zallerel.driver.app.R.id.tv_title, net.zallerel.driver.app.R.id.tv_text};
      // Fails on the first missing view, naming it.
      for (int id : ids) {
         if (androidx.viewbinding.ViewBindings.findChildViewById(rootView, id) == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
         }
      }
      // Each view is found a second time after the check, and the root must be a LinearLayout or
      // the cast fails.
      return new ProfileItemBinding((android.widget.LinearLayout) rootView, (android.widget.ImageView) rootView.findViewById(ids[0]), (android.widget.TextView) rootView.findViewById(ids[1]), (android.widget.TextView) rootView.findViewById(ids[2]));
   }
}
