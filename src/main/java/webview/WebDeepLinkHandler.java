package webview;

import android.content.Intent;
import android.os.Bundle;

import app.deeplink4.DeepLinkHandler;

import net.zallerel.driver.app.ui.common.PopupActivity;
import net.zallerel.driver.app.ui.webview.WebActivity;
import net.zallerel.driver.app.ui.webview.WebContributeActivity;
import net.zallerel.driver.app.ui.webview.WebVehicleSafetyActivity;
import kotlin.Pair;
import kotlin.text.StringsKt;
import kotlin.coroutines.Continuation;
import androidx.core.os.BundleKt;

public final class WebDeepLinkHandler implements DeepLinkHandler {

    @Override
    public final String getDeepLink() {
        return "";
    }

    @Override
    public final boolean matches(String deepLink) {
        return StringsKt.startsWith(deepLink, "http", false) || StringsKt.startsWith(deepLink, "exampleapp://http", false);
    }

    @Override
    public final Object handle(PopupActivity activity, String url, Bundle extras, Continuation continuation) {
        // Extras are merged after the URL, so an extra named PARAM_URL replaces the link's own
        // URL.
        Bundle bundle = BundleKt.bundleOf(new Pair<>("PARAM_URL", url));
        if (extras != null) {
            bundle.putAll(extras);
        }
        // The order of checks matters: a URL containing both substrings opens the contribute
        // screen.
        if (StringsKt.contains(url, "map/contributor", false)) {
            Intent intent = new Intent(activity, WebContributeActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else if (StringsKt.contains(url, "driver-safety-check", false)) {
            Intent intent2 = new Intent(activity, WebVehicleSafetyActivity.class);
            intent2.putExtras(bundle);
            activity.startActivity(intent2);
        } else {
            Intent intent3 = new Intent(activity, WebActivity.class);
            intent3.putExtras(bundle);
            activity.startActivity(intent3);
        }
        return Boolean.TRUE;
    }
}
