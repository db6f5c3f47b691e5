/*
 * Holds the saved state of the suspending navigation call in the deep link handler, so the call
 * can pick up its activity, bundle and result again when resumed.
 */
package app.ui.address;

import android.os.Bundle;
import androidx.activity.ComponentActivity;

@gl.e_2(c = "net.zallerel.driver.app.ui.main.fragment.address.FavoriteDestinationNavigationDeepLink", f = "AddressFragment.kt", l = 303, m = "navigation")
public final class FavoriteDestinationNavigationContinuation extends gl.c_2 {
   public ComponentActivity activity;
   public Bundle bundle;
   public Object result;
   public int label;
   public final FavoriteDestinationNavigationDeepLink owner;

   public FavoriteDestinationNavigationContinuation(FavoriteDestinationNavigationDeepLink owner, gl.c_2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object i(Object result) {
      this.result = result;
      // Sets the sign bit of label while keeping its low bits, then re-enters navigation with null
      // arguments and this object, so the saved fields take the place of the arguments.
      this.label |= Integer.MIN_VALUE;
      return this.owner.navigation(null, null, null, this);
   }
}
