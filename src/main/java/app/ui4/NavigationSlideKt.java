/*
 * Navigation helpers that pass explicit enter, exit, pop-enter and pop-exit animations; the slide
 * variant uses right-to-left slides going forward and left-to-right slides going back.
 */
package app.ui4;

import android.os.Bundle;

import app.res2.AnimationIds;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

public final class NavigationSlideKt {
    public static final void navigateWithAnimations(NavController navController, int i, Bundle bundle, int i2, int i3, int i4, int i5) {
        // The last four arguments are the enter, exit, pop-enter and pop-exit animation ids, in
        // that order.
        NavOptions e = new NavOptions(false, false, -1, false, false, i2, i3, i4, i5);
        navController.navigate(i, bundle, e);
    }

    public static void navigateWithSlideAnimations(NavController navController, int actionId, Bundle bundle, int i) {
        // Bit 2 of the mask discards the bundle, so a call with mask 2 navigates without arguments
        // even when a bundle was passed.
        if ((i & 2) != 0) {
            bundle = null;
        }
        navigateWithAnimations(navController, actionId, bundle,
                AnimationIds.slide_in_right, AnimationIds.slide_out_left,
                AnimationIds.slide_in_left, AnimationIds.slide_out_right);
    }
}
