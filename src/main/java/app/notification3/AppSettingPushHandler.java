/*
 * Reacts to an app-setting push by posting the payload's update_time value, under key DATA, on the
 * in-app event bus. Title, message and the other fields are ignored.
 */
package app.notification3;

import kotlin.Pair;

import android.content.Context;

import java.util.Map;

import app.bus.EventBus;
import androidx.core.os.BundleKt;
import kotlin.jvm.internal.Intrinsics;

public final class AppSettingPushHandler implements PushHandler {
    @Override
    public final void handle(Context context, Map<String, String> map, String title, String message, String event, String approachSource) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(map, "data");
        // A payload without update_time still posts, with DATA set to null.
        EventBus.send("net.zallerel.driver.appsetting_update", BundleKt.bundleOf(new Pair<>("DATA", map.get("update_time"))));
    }
}
