/*
 * Hides the soft keyboard for the surcharge fragment whenever the view this listener is attached
 * to is touched.
 */
package trip.surcharge;

import android.view.MotionEvent;
import android.view.View;

import net.zallerel.driver.app.ui.trip.fragment.surcharge.SurchargeFragment;

import kotlin.reflect.KProperty;

import app.ui4.AndroidUtilsKt;
import kotlin.jvm.internal.Intrinsics;


public final class HideKeyboardOnTouchListener implements View.OnTouchListener {
   public final SurchargeFragment fragment;

   public HideKeyboardOnTouchListener(SurchargeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      SurchargeFragment fragment = this.fragment;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      AndroidUtilsKt.hideKeyboardInFragment(fragment);
      // Returning false leaves the event unconsumed, so the view's own touch and click handling
      // still runs.
      return false;
   }
}
