/*
 * Routes an incoming push payload to a handler chosen by its type. dispatch reads body, title and
 * type from the data map, using msgType when type is absent. It builds a table from type keys to
 * handler instances and falls back to the handler under the empty key when the type has no entry.
 * For a non-blank type it first logs a receive event with user, session, account status and
 * payload, then passes the payload on if the handler is a PushHandler.
 */
package notification;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import analytics.tracking.AnalyticsLogger;

import android.content.Context;



import app.notification3.AppSettingPushHandler;
import handlers.ChatMessageHandler;
import handlers.DefaultHandler;
import handlers.FraudHandler;
import handlers.HeatmapHandler;
import handlers.MapContributionHandler;
import app.notification3.OrderPushHandler;
import app.notification3.PushHandler;
import handlers.TripChargeHandler;
import handlers.TripShareLocationHandler;
import app.notification3.WalletPushHandler;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

import net.zallerel.driver.base.entity.Account;

import messaging.NotificationHandler;

import app.prefs2.AppPreferences;

public final class NotificationDispatcher {
    public final Context context;
    /**
     * Supplies the user, session and account details for the analytics event.
     */
    public final AppPreferences sharedPrefs;

    public NotificationDispatcher(Context context, AppPreferences sharedPrefs) {
        this.context = context;
        this.sharedPrefs = sharedPrefs;
    }

    /**
     * Example: for data {msgType: "trip_update"} there is no type key, so type becomes
     * "trip_update" and OrderPushHandler is picked. An event is logged, and the handler gets an
     * empty title and body.
     */
    public final void dispatch(String from, Map data) {
        String rawBody = (String) data.get("body");
        // A missing body or title becomes an empty string before it reaches a handler.
        String body = rawBody == null ? "" : rawBody;
        String rawTitle = (String) data.get("title");
        String title = rawTitle == null ? "" : rawTitle;
        String type = (String) data.get("type");
        if (type == null) {
            type = (String) data.get("msgType");
        }
        String notiId = (String) data.get("noti_id");
        if (notiId == null) {
            // Without a noti_id, a random UUID is used so that the logged event still carries an
            // id.
            notiId = UUID.randomUUID().toString();
        }

        // The table is rebuilt on every call with new handler instances, and several type keys
        // share one handler class.
        ArrayList handlers = new ArrayList<>();
        handlers.add(new Pair<>("trip_share_location", new TripShareLocationHandler()));
        handlers.add(new Pair<>("map_contribution", new MapContributionHandler()));
        handlers.add(new Pair<>("chat_private_message", new ChatMessageHandler()));
        handlers.add(new Pair<>("trip_charge_fee", new TripChargeHandler()));
        handlers.add(new Pair<>("trip_charge_end", new TripChargeHandler()));
        handlers.add(new Pair<>("trip_charge_ping", new TripChargeHandler()));
        handlers.add(new Pair<>("trip_charge_start", new TripChargeHandler()));
        handlers.add(new Pair<>("trip_charge_failed", new TripChargeHandler()));
        handlers.add(new Pair<>("trip_charge_timeout", new TripChargeHandler()));
        // The empty key holds the fallback handler, so a type of "" maps straight to it.
        handlers.add(new Pair<>("", new DefaultHandler()));
        handlers.add(new Pair<>("heatmap_refresh", new HeatmapHandler()));
        handlers.add(new Pair<>("heatmap_high_demand", new HeatmapHandler()));
        handlers.add(new Pair<>("wallet_balance_change", new WalletPushHandler()));
        handlers.add(new Pair<>("setting_update", new AppSettingPushHandler()));
        handlers.add(new Pair<>("SUSPECTED_FRAUD", new FraudHandler()));
        handlers.add(new Pair<>("trip_request", new OrderPushHandler()));
        handlers.add(new Pair<>("trip_dispatch", new OrderPushHandler()));
        handlers.add(new Pair<>("trip_payment", new OrderPushHandler()));
        handlers.add(new Pair<>("trip_pos_payment", new OrderPushHandler()));
        handlers.add(new Pair<>("trip_update", new OrderPushHandler()));
        handlers.add(new Pair<>("trip_cancel", new OrderPushHandler()));
        handlers.add(new Pair<>("trip_clear", new OrderPushHandler()));
        handlers.add(new Pair<>("trip_complete", new OrderPushHandler()));
        handlers.add(new Pair<>("trip_fee_expired", new OrderPushHandler()));
        handlers.add(new Pair<>("trip_payment_invalid", new OrderPushHandler()));
        Map handlerMap = MapsKt.toMap(handlers);

        // Unknown types fall back to the default handler.
        NotificationHandler requestedHandler = (NotificationHandler) handlerMap.get(type);
        // A null type also ends up here, because no key in the table is null.
        if (requestedHandler == null) {
            requestedHandler = (NotificationHandler) handlerMap.get("");
        }

        // Logging needs a type that is non-null and non-blank, but not a known one. An unknown
        // type such as "foo" is logged and then goes to the fallback.
        if (type != null && !StringsKt.isBlank(type)) {
            String userId = sharedPrefs.getUserId();
            String sessionId = String.valueOf(sharedPrefs.getSessionId());
            String timestamp = String.valueOf(System.currentTimeMillis());
            Account account = sharedPrefs.getAccount();
            // With no stored account, the status is logged as an empty string.
            String status = account != null ? account.getStatus() : null;
            AnalyticsLogger.logEvent(
                "notification_sys",
                new Pair<>("user_id", userId),
                new Pair<>("session_id", sessionId),
                new Pair<>("timestamp", timestamp),
                new Pair<>("operation_status", status == null ? "" : status),
                new Pair<>("action", "receive"),
                new Pair<>("noti_id", notiId),
                new Pair<>("noti_channel", from),
                new Pair<>("noti_content", String.valueOf(data))
            );
        }

        // Handlers that are not PushHandler instances are selected but not invoked. A null type is
        // passed on as an empty string.
        if (requestedHandler instanceof PushHandler) {
            ((PushHandler) requestedHandler).handle(context, data, title, body, type == null ? "" : type, from);
        }
    }
}
