/*
 * Handles the parking detail deep link. When the activity is a ParkingActivity, it navigates the
 * main nav host to the detail screen with slide-up animations and passes the bundle as the
 * destination's arguments. It returns whether it acted.
 */
package app.ui.parking2;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.deeplink4.DeepLinkHandler;

import net.zallerel.driver.app.ui.common.PopupActivity;
import net.zallerel.driver.app.ui.parking.ParkingActivity;

import app.resources2.AnimRes;
import app.resources2.ResourceIds;

import app.ui4.NavigationSlideKt;
import kotlin.coroutines.Continuation;

public final class ParkingDeepLinkHandler implements DeepLinkHandler {
    @Override
    public final String getDeepLink() {
        return "sampledriver://parking_detail_parking";
    }

    @Override
    public final boolean matches(String url) {
        // Delegates matching to the interface's default implementation, which has access to
        // getDeepLink through this.
        return DeepLinkHandler.DefaultImpls.matches(this, url);
    }

    @Override
    public final Object handle(PopupActivity activity, String deepLink, Bundle bundle, Continuation continuation) {
        if (!(activity instanceof ParkingActivity)) {
            // Returns boxed false for any other activity. The continuation is never used, so this
            // method never suspends.
            return false;
        } else {
            NavController navController = Navigation.findNavController(activity, ResourceIds.nav_host_main_fragment);
            int actionId = ResourceIds.action_global_detailParkingFragment;
            int slideInUp = AnimRes.slide_in_up;
            int slideOutUp = AnimRes.slide_out_up;
            // The same slide-in and slide-out pair is passed twice, so both pairs of transitions
            // the helper takes use the same animations.
            NavigationSlideKt.navigateWithAnimations(navController, actionId, bundle, slideInUp, slideOutUp, slideInUp, slideOutUp);
            return true;
        }
    }

}
