/*
 * Navigates a NavController to a destination with arguments and attaches slide animations. Forward
 * moves enter from the right and push the current screen out to the left, and back moves play the
 * mirror slides. navigate only delegates to the slide variant.
 */
package app.trip.items;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import app.resources2.AnimRes;

public final class NavigationHelper {
   public static final void navigateWithSlideAnimation(NavController navController, int destinationId, Bundle args) {
      int enterAnim = AnimRes.slide_in_right;
      int exitAnim = AnimRes.slide_out_left;
      int popEnterAnim = AnimRes.slide_in_left;
      int popExitAnim = AnimRes.slide_out_right;
      // Only the four animation slots are set. The flags are false and the pop-up-to id is -1, so
      // the back stack is left as it is.
      navController.navigate(destinationId, args, new NavOptions(false, false, -1, false, false, enterAnim, exitAnim, popEnterAnim, popExitAnim));
   }

   /** The name the merged click lambdas call (app.ui.input.ClickActionHandler default): the same slide navigation. */
   public static final void navigate(NavController navController, int destinationId, Bundle args) {
      navigateWithSlideAnimation(navController, destinationId, args);
   }
}
