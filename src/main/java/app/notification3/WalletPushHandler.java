/*
 * Handles a wallet push by always showing a notification that opens the wallet screen, then
 * broadcasting the payload locally under the wallet action. It has no event-based branching,
 * analytics or event-bus post.
 */
package app.notification3;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;


import app.core.DayDuration;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import net.zallerel.driver.app.ui.wallet.WalletActivity;

import app.trip.items.NotificationHelper;

import net.zallerel.driver.app.R;

import app.ui4.JsonHelpers;
import androidx.core.os.BundleKt;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import kotlin.jvm.internal.Intrinsics;

public final class WalletPushHandler implements PushHandler {
    @Override
    public final void handle(Context context, Map<String, String> map, String title, String message, String event, String approachSource) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(map, "data");
        String isSound = map.get("is_sound");
        if (isSound == null) {
            isSound = "";
        }
        // Sound follows is_sound the same way as for orders: only a value that resolves to 1 turns
        // it on.
        boolean playSound = JsonHelpers.intOrDefault(StringsKt.toIntOrNull(isSound), 0) == 1;
        Pair[] pairs = (Pair[]) ((Collection) MapsKt.toList(map)).toArray(new Pair[0]);
        // Every payload field is copied as a string into the bundle that both the notification and
        // the broadcast carry.
        Bundle bundleOf = BundleKt.bundleOf(Arrays.copyOf(pairs, pairs.length));
        Lazy durationLazy = DayDuration.secondsPerDay;
        // Uses the fixed ping sound and the wallet channel, and passes null where OrderPushHandler
        // passes the order id. The id is the current time truncated to int, so wallet pushes
        // usually get distinct ids.
        NotificationHelper.INSTANCE.showNotificationWithDefaults(context, title, message, true, playSound, R.raw.ping, bundleOf, new Intent(context, WalletActivity.class), (int) System.currentTimeMillis(), null, R.string.wallet_notification_channel_id, R.string.wallet_notification_channel_name);
        Intent intent = new Intent();
        intent.setAction("net.zallerel.driver.app.wallet");
        intent.putExtras(bundleOf);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
