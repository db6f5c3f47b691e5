/*
 * Handles the parking detail-charge deep link by navigating to the detail-charge screen inside the
 * parking activity, with slide-up animations and the incoming bundle as arguments.
 */
package app.parking;

import android.os.Bundle;

import app.deeplink4.DeepLinkHandler;
import app.resources2.AnimRes;
import app.resources2.ResourceIds;
import app.ui4.NavigationSlideKt;

import kotlin.coroutines.Continuation;

import net.zallerel.driver.app.ui.common.PopupActivity;
import net.zallerel.driver.app.ui.parking.ParkingActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

public final class ParkingDetailChargeDeepLink implements DeepLinkHandler {

    @Override
    public final String getDeepLink() {
        return "sampledriver://parking_detail_charge";
    }

    @Override
    public final boolean matches(String deeplink) {
        // Matching uses the interface's default rule against the link from getDeepLink.
        return DeepLinkHandler.DefaultImpls.matches(this, deeplink);
    }

    @Override
    public final Object handle(PopupActivity activity, String str, Bundle bundle, Continuation continuation) {
        // Navigation runs only when the caller is a ParkingActivity; any other activity gets FALSE
        // and no navigation happens.
        if (activity instanceof ParkingActivity) {
            NavController navController = Navigation.findNavController(activity, ResourceIds.nav_host_main_fragment);
            int action_global_detailChargeFragment = ResourceIds.action_global_detailChargeFragment;
            int anim_slide_in_up = AnimRes.slide_in_up;
            int anim_slide_out_up =  AnimRes.slide_out_up;
            // The same slide-in and slide-out pair is passed twice to navigateWithAnimations.
            int anim_slide_in_up2 = AnimRes.slide_in_up;
            int anim_slide_out_up2 = AnimRes.slide_out_up;
            NavigationSlideKt.navigateWithAnimations(
                    navController, action_global_detailChargeFragment, bundle,
                    anim_slide_in_up, anim_slide_out_up,
                    anim_slide_in_up2, anim_slide_out_up2);
            // The result is returned directly, so handle never suspends despite its Continuation
            // parameter.
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
