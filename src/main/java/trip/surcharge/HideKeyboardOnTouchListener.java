package trip.surcharge;

import android.view.MotionEvent;
import android.view.View;

import net.zallerel.driver.app.ui.trip.fragment.surcharge.SurchargeFragment;

import ol.k_2;

import app.ui4.AndroidUtilsKt;

import vl.l_2;

/**
 * Hides the soft keyboard whenever the attached view is touched.
 */
public final class HideKeyboardOnTouchListener implements View.OnTouchListener {
   public final SurchargeFragment fragment;

   public HideKeyboardOnTouchListener(SurchargeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      l_2<Object>[] delegatedProperties = SurchargeFragment.delegatedProperties;
      SurchargeFragment fragment = this.fragment;
      k_2.g("this$0", fragment);
      AndroidUtilsKt.hideKeyboardInFragment(fragment);
      // Returning false leaves the touch unconsumed, so the view still handles its own clicks and
      // scrolling.
      return false;
   }
}
