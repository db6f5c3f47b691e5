/*
 * Handles the Bundle of a tapped notification. It first logs a notification_sys click event when
 * both type and approach_source are non-blank. It then routes by which category list from
 * ListUtils.getList contains the type: private chat, map contribution web page, wallet, heat map
 * detail deep link, or an app deep link opened in the view model scope. Categories are tried in
 * that order and the first match wins; an unmatched type is only logged. invoke always returns
 * Unit.
 */
package app.ui.mainactivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import analytics.tracking.AnalyticsLogger;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;

import app.core.queue.ApiResultUtils;
import app.core.queue.Resource;
import app.deeplink4.NavigationViewKt;
import app.prefs2.AppPreferences;


import net.zallerel.driver.app.ui.chat.ChatActivity;
import net.zallerel.driver.app.ui.main.MainActivity;
import net.zallerel.driver.app.ui.main.MainViewModel;
import net.zallerel.driver.app.ui.wallet.WalletActivity;
import net.zallerel.driver.app.ui.webview.WebDetailContributeActivity;
import net.zallerel.driver.base.api.price.HeatMap;
import net.zallerel.driver.base.entity.Account;

import ui.ListUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class NotificationDeepLinkHandler extends Lambda implements Function1 {
    public final MainActivity $activity;
    public final MainViewModel $viewModel;

    public NotificationDeepLinkHandler(MainViewModel mainViewModel, MainActivity mainActivity) {
        super(1);
        this.$viewModel = mainViewModel;
        this.$activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Resource.Success success;
        Bundle bundle = (Bundle) obj;
        String type = bundle.getString("type");
        String approachSource = bundle.getString("approach_source");
        MainViewModel mainViewModel = this.$viewModel;
        AppPreferences authSharedPrefs = mainViewModel.getAuthSharedPrefs();
        // Routing below does not depend on this check; e.g. a chat notification without
        // approach_source still opens the chat but logs nothing.
        if (type != null && !StringsKt.isBlank(type) && approachSource != null && !StringsKt.isBlank(approachSource)) {
            Pair[] pairArr = new Pair[7];
            pairArr[0] = new Pair("user_id", authSharedPrefs.getUserId());
            pairArr[1] = new Pair("session_id", String.valueOf(authSharedPrefs.getSessionId()));
            // The timestamp is the current time in milliseconds when the tap is handled, sent as a
            // string like the session id.
            pairArr[2] = new Pair("timestamp", String.valueOf(System.currentTimeMillis()));
            Resource resource = (Resource) mainViewModel.getAccountState().getValue();
            String operationStatus = null;
            // operation_status comes from the view model's current account state; no state, a
            // non-success value or a null status all give "".
            Account account = (resource == null || (success = ApiResultUtils.toSuccess(resource)) == null) ? null : (Account) success.data;
            if (account != null) {
                operationStatus = account.getStatus();
            }
            if (operationStatus == null) {
                operationStatus = "";
            }
            pairArr[3] = new Pair("operation_status", operationStatus);
            pairArr[4] = new Pair("action", "click");
            pairArr[5] = new Pair("noti_id", type);
            pairArr[6] = new Pair("noti_channel", approachSource);
            AnalyticsLogger.logAnalytics("notification_sys", pairArr);
        }
        boolean contains = CollectionsKt.contains((Iterable) ListUtils.getList("chat_private_message"), type);
        MainActivity activity = this.$activity;
        if (contains) {
            String userId = authSharedPrefs.getUserId();
            String fromUserName = bundle.getString("from_user_name");
            String fromUserPhone = bundle.getString("from_user_phone");
            String fromUserVehicleModel = bundle.getString("from_user_vehicle_model");
            String orderId = bundle.getString("order_id");
            String fromUserId = bundle.getString("from_user_id");
            // Arguments go in a different order from the reads above: user id, sender id, order
            // id, name, vehicle model, phone.
            ChatActivity.ChatLauncher.start(activity, userId, fromUserId, orderId, fromUserName, fromUserVehicleModel, fromUserPhone);
        } else if (CollectionsKt.contains((Iterable) ListUtils.getList("map_contribution"), type)) {
            String linkMapContribute = authSharedPrefs.getLinkMapContribute();
            Intent contributeIntent = new Intent(activity, (Class<?>) WebDetailContributeActivity.class);
            Bundle extras = new Bundle(0);
            // Notification extras are copied first, so the three PARAM_ keys set next overwrite
            // any same-named keys from the notification.
            extras.putAll(bundle);
            extras.putString("PARAM_URL", linkMapContribute);
            extras.putBoolean("PARAM_NEED_TOKEN", true);
            extras.putBoolean("PARAM_HIDE_HEADER", true);
            contributeIntent.putExtras(extras);
            activity.startActivity(contributeIntent);
        } else if (CollectionsKt.contains((Iterable) ListUtils.getList("wallet_balance_change"), type)) {
            Intent walletIntent = new Intent(activity, (Class<?>) WalletActivity.class);
            // The wallet is opened with an empty transaction id rather than one taken from the
            // notification.
            walletIntent.putExtra("transaction_id", "");
            activity.startActivity(walletIntent);
        } else if (CollectionsKt.contains((Iterable) ListUtils.getList("heatmap_high_demand"), type)) {
            String hexId = bundle.getString("hex_id");
            // The "" defaults make missing values parse to null, which becomes 0.0; e.g. "1.5"
            // gives 1.5, while "abc" or an absent key gives 0.0.
            String displayValueText = bundle.getString("display_value", "");
            Double displayValueOrNull = StringsKt.toDoubleOrNull(displayValueText);
            double demandOnSupply = 0.0d;
            double displayValue = displayValueOrNull != null ? displayValueOrNull.doubleValue() : 0.0d;
            String demandOnSupplyText = bundle.getString("demand_on_supply", "");
            Double demandOnSupplyOrNull = StringsKt.toDoubleOrNull(demandOnSupplyText);
            if (demandOnSupplyOrNull != null) {
                demandOnSupply = demandOnSupplyOrNull.doubleValue();
            }
            // hex_id is passed as read and may be null.
            NavigationViewKt.sendDeeplinkWithParams("exampledriver://heatmap_detail", new Pair("DATA", new HeatMap.HeatMapItem(hexId, displayValue, demandOnSupply)));
        } else if (CollectionsKt.contains((Iterable) ListUtils.getList("app_deep_link"), type)) {
            // deep_link must be present, since Uri.parse throws on null; a link without url_key
            // yields a null queryParameter.
            String queryParameter = Uri.parse(bundle.getString("deep_link")).getQueryParameter("url_key");
            // The coroutine is tied to the view model's scope and is cancelled with it; invoke
            // does not wait for it to finish.
            BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new MainItemOpenLambda(activity, queryParameter).invokeSuspend((kotlinx.coroutines.CoroutineScope) scope, continuation));
        }
        return Unit.INSTANCE;
    }
}
