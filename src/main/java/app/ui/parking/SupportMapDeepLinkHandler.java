/*
 * Handles the support_map deep link from a PopupActivity. If the current activity is already a
 * ParkingActivity it does nothing; otherwise it starts ParkingActivity with the given bundle as
 * extras. Both paths return Boolean.TRUE, reporting the link as handled.
 */
package app.ui.parking;

import android.content.Intent;
import android.os.Bundle;

import app.deeplink4.DeepLinkHandler;

import net.zallerel.driver.app.ui.common.PopupActivity;
import net.zallerel.driver.app.ui.parking.ParkingActivity;
import kotlin.coroutines.Continuation;

public final class SupportMapDeepLinkHandler implements DeepLinkHandler {
    @Override
    public final String getDeepLink() {
        return "xanhsmdriver://support_map";
    }

    @Override
    public final boolean matches(String str) {
        // Matching is left entirely to the interface's default implementation, applied to
        // getDeepLink.
        return DeepLinkHandler.DefaultImpls.matches(this, str);
    }

    @Override
    public final Object handle(PopupActivity popupActivity, String str, Bundle bundle, Continuation continuation) {
        if (popupActivity instanceof ParkingActivity) {
            return Boolean.TRUE;
        }
        Intent intent = new Intent(popupActivity, (Class<?>) ParkingActivity.class);
        if (bundle == null) {
            // A null bundle is replaced with an empty one so that putExtras always receives a
            // Bundle.
            bundle = new Bundle(0);
        }
        intent.putExtras(bundle);
        popupActivity.startActivity(intent);
        return Boolean.TRUE;
    }
}
