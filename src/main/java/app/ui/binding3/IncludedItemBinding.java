package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import rc.IncludedLayoutBinding;

/**
 * Pairs a TextView with includedBinding. getRoot returns rootLayout, the outer LinearLayout, and
 * the fields are fixed after construction.
 */
public final class IncludedItemBinding implements f7.a_2 {

   public final IncludedLayoutBinding includedBinding;
   public final LinearLayout rootLayout;
   public final TextView textView;


   public IncludedItemBinding(LinearLayout rootLayout, IncludedLayoutBinding includedBinding, TextView textView) {
      this.rootLayout = rootLayout;
      this.includedBinding = includedBinding;
      this.textView = textView;
   }

   @Override
   public View getRoot() {
      return this.rootLayout;
   }
}
