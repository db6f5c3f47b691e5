package app.ui.parking2;

import android.os.Bundle;

import ui.u0_2;

import app.deeplink4.DeepLinkHandler;

import net.zallerel.driver.app.ui.common.PopupActivity;
import net.zallerel.driver.app.ui.parking.ParkingActivity;

import app.resources2.AnimRes;
import app.resources2.ResourceIds;

import app.ui4.NavigationSlideKt;

public final class ParkingDeepLinkHandler implements DeepLinkHandler {
    @Override
    public final String getDeepLink() {
        // The default canHandle implementation matches incoming urls against this string.
        return "xanhsmdriver://parking_detail_parking";
    }

    @Override
    public final boolean canHandle(String url) {
        return DeepLinkHandler.DefaultImpls.canHandle(this, url);
    }

    @Override
    public final Object navigation(PopupActivity activity, String deepLink, Bundle bundle, el.d_2 continuation) {
        // Any activity other than ParkingActivity gets false, so the link is treated as unhandled
        // here.
        if (!(activity instanceof ParkingActivity)) {
            return false;
        } else {
            j6.g_2 navController = u0_2.d(activity, ResourceIds.nav_host_main_fragment);
            int actionId = ResourceIds.action_global_detailParkingFragment;
            int slideInUp = AnimRes.slide_in_up;
            int slideOutUp = AnimRes.slide_out_up;
            // The same slide pair is used for both the enter/exit and the pop transitions.
            NavigationSlideKt.navigateWithAnimation(navController, actionId, bundle, slideInUp, slideOutUp, slideInUp, slideOutUp);
            return true;
        }
    }

}
