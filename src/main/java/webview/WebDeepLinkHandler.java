package webview;

import android.content.Intent;
import android.os.Bundle;

import app.deeplink4.DeepLinkHandler;

import net.zallerel.driver.app.ui.common.PopupActivity;
import net.zallerel.driver.app.ui.webview.WebActivity;
import net.zallerel.driver.app.ui.webview.WebContributeActivity;
import net.zallerel.driver.app.ui.webview.WebVehicleSafetyActivity;

public final class WebDeepLinkHandler implements DeepLinkHandler {

    @Override
    public final String getScheme() {
        return "";
    }

    @Override
    public final boolean canHandle(String deepLink) {
        return go.l_2.w(deepLink, "http", false) || go.l_2.w(deepLink, "exampleapp://http", false);
    }

    @Override
    public final Object handle(PopupActivity activity, String url, Bundle extras, el.d_2 continuation) {
        Bundle bundle = y4.c_2.a(new al.n_2<>("PARAM_URL", url));
        if (extras != null) {
            bundle.putAll(extras);
        }
        if (go.o_2.x(url, "map/contributor", false)) {
            int marker = WebContributeActivity.initMarker;
            Intent intent = new Intent(activity, WebContributeActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else if (go.o_2.x(url, "driver-safety-check", false)) {
            int marker = WebVehicleSafetyActivity.initMarker;
            Intent intent2 = new Intent(activity, WebVehicleSafetyActivity.class);
            intent2.putExtras(bundle);
            activity.startActivity(intent2);
        } else {
            int marker = WebActivity.initMarker;
            Intent intent3 = new Intent(activity, WebActivity.class);
            intent3.putExtras(bundle);
            activity.startActivity(intent3);
        }
        return Boolean.TRUE;
    }
}
