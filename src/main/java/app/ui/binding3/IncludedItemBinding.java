/*
 * Wraps a linear root layout, an included refresh binding and a text view. The constructor only
 * stores them, and getRoot hands back the linear layout rather than the included binding's root.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import refresh.IncludeRefreshBinding;
import androidx.viewbinding.ViewBinding;

public final class IncludedItemBinding implements ViewBinding {

   public final IncludeRefreshBinding includedBinding;
   public final LinearLayout rootLayout;
   public final TextView textView;


   public IncludedItemBinding(LinearLayout rootLayout, IncludeRefreshBinding includedBinding, TextView textView) {
      this.rootLayout = rootLayout;
      this.includedBinding = includedBinding;
      this.textView = textView;
   }

   @Override
   public View getRoot() {
      return this.rootLayout;
   }
}
