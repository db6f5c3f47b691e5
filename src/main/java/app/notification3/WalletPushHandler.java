package app.notification3;

import al.s_2;
import al.n_2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import bl.h0_2;

import app.core.DayDuration;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import net.zallerel.driver.app.ui.wallet.WalletActivity;

import app.trip.items.NotificationHelper;

import res.R;

import app.ui4.JsonHelpers;

/**
 * Shows a wallet notification that opens WalletActivity, then broadcasts the payload with the
 * wallet action.
 */
public final class WalletPushHandler implements PushHandler {
    @Override
    public final void handle(Context context, Map<String, String> map, String title, String message, String event, String approachSource) {
        ol.k_2.g("context", context);
        ol.k_2.g("data", map);
        String isSound = map.get("is_sound");
        if (isSound == null) {
            isSound = "";
        }
        boolean playSound = JsonHelpers.intOrDefault(go.k_2.m(isSound), 0) == 1;
        n_2[] pairs = (n_2[]) ((Collection) h0_2.r(map)).toArray(new n_2[0]);
        Bundle bundleOf = y4.c_2.a(Arrays.copyOf(pairs, pairs.length));
        s_2 durationLazy = DayDuration.durationLazy;
        // A time-based id and no tag keep every wallet push as a separate notification that order
        // cancellations cannot match.
        NotificationHelper.postNotification(context, title, message, false, playSound, 0, bundleOf, new Intent(context, WalletActivity.class), (int) System.currentTimeMillis(), null, R.string.wallet_notification_channel_id, R.string.wallet_notification_channel_name, 556);
        Intent intent = new Intent();
        intent.setAction("net.zallerel.driver.app.wallet");
        intent.putExtras(bundleOf);
        g6.a_2.a(context).c(intent);
    }
}
