package notification;

import al.n_2;

import analytics.tracking.AnalyticsLogger;

import android.content.Context;

import bl.f0_2;

import text.regex.o_2;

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

import notifications.NotificationHandler;

import app.prefs2.AppPreferences;

/**
 * Routes an incoming push payload to a handler chosen by its type, and logs that it was received.
 */
public final class NotificationDispatcher {
    public final Context context;
    public final AppPreferences sharedPrefs;

    public NotificationDispatcher(Context context, AppPreferences sharedPrefs) {
        this.context = context;
        this.sharedPrefs = sharedPrefs;
    }

    public final void dispatch(String from, Map data) {
        String rawBody = (String) data.get("body");
        // A missing body or title becomes an empty string, so handlers never get null text.
        String body = rawBody == null ? "" : rawBody;
        String rawTitle = (String) data.get("title");
        String title = rawTitle == null ? "" : rawTitle;
        String type = (String) data.get("type");
        // "type" wins over "msgType"; if both are missing, type stays null.
        if (type == null) {
            type = (String) data.get("msgType");
        }
        String notiId = (String) data.get("noti_id");
        // Without a noti_id, each delivery gets a fresh random id in the analytics event.
        if (notiId == null) {
            notiId = UUID.randomUUID().toString();
        }

        // The table is rebuilt on every dispatch, and each key gets its own handler instance. The
        // "" key holds the fallback handler.
        ArrayList handlers = new ArrayList<>();
        handlers.add(new n_2<>("trip_share_location", new TripShareLocationHandler()));
        handlers.add(new n_2<>("map_contribution", new MapContributionHandler()));
        handlers.add(new n_2<>("chat_private_message", new ChatMessageHandler()));
        handlers.add(new n_2<>("trip_charge_fee", new TripChargeHandler()));
        handlers.add(new n_2<>("trip_charge_end", new TripChargeHandler()));
        handlers.add(new n_2<>("trip_charge_ping", new TripChargeHandler()));
        handlers.add(new n_2<>("trip_charge_start", new TripChargeHandler()));
        handlers.add(new n_2<>("trip_charge_failed", new TripChargeHandler()));
        handlers.add(new n_2<>("trip_charge_timeout", new TripChargeHandler()));
        handlers.add(new n_2<>("", new DefaultHandler()));
        handlers.add(new n_2<>("heatmap_refresh", new HeatmapHandler()));
        handlers.add(new n_2<>("heatmap_high_demand", new HeatmapHandler()));
        handlers.add(new n_2<>("wallet_balance_change", new WalletPushHandler()));
        handlers.add(new n_2<>("setting_update", new AppSettingPushHandler()));
        handlers.add(new n_2<>("SUSPECTED_FRAUD", new FraudHandler()));
        handlers.add(new n_2<>("trip_request", new OrderPushHandler()));
        handlers.add(new n_2<>("trip_dispatch", new OrderPushHandler()));
        handlers.add(new n_2<>("trip_payment", new OrderPushHandler()));
        handlers.add(new n_2<>("trip_pos_payment", new OrderPushHandler()));
        handlers.add(new n_2<>("trip_update", new OrderPushHandler()));
        handlers.add(new n_2<>("trip_cancel", new OrderPushHandler()));
        handlers.add(new n_2<>("trip_clear", new OrderPushHandler()));
        handlers.add(new n_2<>("trip_complete", new OrderPushHandler()));
        handlers.add(new n_2<>("trip_fee_expired", new OrderPushHandler()));
        handlers.add(new n_2<>("trip_payment_invalid", new OrderPushHandler()));
        // Keys must stay unique, since each one names exactly one handler.
        Map handlerMap = f0_2.n(handlers);

        // Unknown types fall back to the default handler.
        NotificationHandler requestedHandler = (NotificationHandler) handlerMap.get(type);
        if (requestedHandler == null) {
            requestedHandler = (NotificationHandler) handlerMap.get("");
        }

        // Receipt is logged only when type is non-null and o_2.H(type) is false.
        if (type != null && !o_2.H(type)) {
            String userId = sharedPrefs.getUserId();
            String sessionId = String.valueOf(sharedPrefs.getSessionId());
            String timestamp = String.valueOf(System.currentTimeMillis());
            Account account = sharedPrefs.getAccount();
            // With no stored account, operation_status is logged as an empty string.
            String status = account != null ? account.status : null;
            AnalyticsLogger.logEvent(
                "notification_sys",
                new n_2<>("user_id", userId),
                new n_2<>("session_id", sessionId),
                new n_2<>("timestamp", timestamp),
                new n_2<>("operation_status", status == null ? "" : status),
                new n_2<>("action", "receive"),
                new n_2<>("noti_id", notiId),
                new n_2<>("noti_channel", from),
                new n_2<>("noti_content", String.valueOf(data))
            );
        }

        // Only PushHandler instances are invoked; any other handler is ignored. A null type is
        // passed on as "".
        if (requestedHandler instanceof PushHandler) {
            ((PushHandler) requestedHandler).handle(context, data, title, body, type == null ? "" : type, from);
        }
    }
}
