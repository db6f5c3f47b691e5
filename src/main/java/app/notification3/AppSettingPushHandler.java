package app.notification3;

import al.n_2;

import android.content.Context;

import java.util.Map;

import session.BroadcastSender;

/**
 * Forwards only "update_time" under "DATA". The title, message and event are ignored.
 */
public final class AppSettingPushHandler implements PushHandler {
    @Override
    public final void handle(Context context, Map<String, String> map, String title, String message, String event, String approachSource) {
        ol.k_2.g("context", context);
        ol.k_2.g("data", map);
        BroadcastSender.send("net.zallerel.driver.appsetting_update", y4.c_2.a(new n_2<>("DATA", map.get("update_time"))));
    }
}
