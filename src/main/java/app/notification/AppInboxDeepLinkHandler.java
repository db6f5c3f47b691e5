package app.notification;

import kotlin.coroutines.Continuation;

/**
 * Opens NotificationActivity for the app-inbox deep link. handle always reports the link as
 * handled.
 */
public final class AppInboxDeepLinkHandler implements app.deeplink4.DeepLinkHandler {
    @java.lang.Override
    public final java.lang.String getDeepLink() {
        return "xanhsmdriver://appInbox";
    }

    @java.lang.Override
    public final boolean matches(java.lang.String str) {
        return app.deeplink4.DeepLinkHandler.DefaultImpls.matches(this, str);
    }

    @java.lang.Override
    public final java.lang.Object handle(net.zallerel.driver.app.ui.common.PopupActivity popupActivity, java.lang.String str, android.os.Bundle bundle, Continuation continuation) {
        // If the inbox screen is already showing, no second copy is started.
        if (popupActivity instanceof net.zallerel.driver.app.ui.notification.NotificationActivity) {
            return java.lang.Boolean.TRUE;
        }
        popupActivity.startActivity(new android.content.Intent(popupActivity, net.zallerel.driver.app.ui.notification.NotificationActivity.class));
        return java.lang.Boolean.TRUE;
    }
}
