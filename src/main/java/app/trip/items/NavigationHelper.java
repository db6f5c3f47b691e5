package app.trip.items;

import android.os.Bundle;

import j6.g_2;
import j6.v_2;

import app.resources2.AnimRes;

public final class NavigationHelper {
   public static final void navigateWithSlideAnimation(g_2 navController, int destinationId, Bundle args) {
      int enterAnim = AnimRes.slide_in_right;
      int exitAnim = AnimRes.slide_out_left;
      int popEnterAnim = AnimRes.slide_in_left;
      int popExitAnim = AnimRes.slide_out_right;
      // Forward navigation slides in from the right and out to the left, and popping reverses the
      // direction.
      navController.k(destinationId, args, new v_2(false, false, -1, false, false, enterAnim, exitAnim, popEnterAnim, popExitAnim));
   }
}
