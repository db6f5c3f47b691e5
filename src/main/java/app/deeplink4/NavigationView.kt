/*
 * Routes deep links across the app. Callers push a link string and an optional Bundle into one
 * shared event flow. The active popup activity's collector tests each link against an ordered
 * handler list. The flow keeps the last unhandled link, so a collector that starts later still
 * receives it, and a repeat send of a link that is still cached is dropped.
 */
package app.deeplink4

import android.os.Bundle
import androidx.core.os.bundleOf
import app.preview.PreviewDeepLinkHandler
import app.notification.AppInboxDeepLinkHandler
import app.wallet.deeplink.WalletDeepLinkHandler
import webview.WebDeepLinkHandler
import app.nav.invoice.InvoiceDetailDeepLink
import app.navigation3.GeneralDeepLinkHandler
import app.deeplink.profile.ProfileUpdateDeepLink
import app.navigation2.AutoAcceptDeepLink
import app.navigation2.SettingsDeepLink
import main.navigation.HomeDeepLinkHandler
import app.ui.triproad.OnRoadTripDeepLink
import app.ui.address.FavoriteDestinationDeepLink
import app.deeplink3.StatusDriverDeepLink
import app.deeplink2.DeepLinkAccountHandler
import app.evcharging.BatteryDeeplinkHandler
import app.heatmap.HeatMapDetailDeepLink
import app.cod.CodDeepLinkHandler
import extra.ExtraDeepLinkHandler
import app.deeplink.order.OrderNowDeepLink
import app.injection.ReceiptDeepLinkHandler
import app.rating.RateNavigationDeepLink
import app.tripcancel2.TripCancelDeepLink
import app.income.IncomeDeepLinkHandler
import app.ui.dialogs.ReceiptDeepLinkHandler as MpReceiptDeepLinkHandler
import app.beltadex.BeltaDexTimeoutDeepLink
import app.deeplink.trip.TripHomeDeepLink
import app.deeplink.trip.ServicePriceChangedDeepLink
import app.deeplink.ShareLocationDeepLinkHandler
import app.ui.hilt.HiltDeepLinkHandler
import app.trip.connect.PopupObvoViaDeepLink
import app.deeplink5.OrderFromPartnerDeepLink
import app.ui.parking.SupportMapDeepLinkHandler
import app.parking.ParkingDetailChargeDeepLink
import app.ui.parking2.ParkingDeepLinkHandler
import history.HistoryNavigationDeepLink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Replay of 1 keeps the newest link for a collector that subscribes later. With an unbounded extra
 * buffer, emit does not suspend in practice, so the SUSPEND policy is not reached.
 */
val deeplinkEvents = MutableSharedFlow<Pair<String, Bundle?>>(
    replay = 1,
    extraBufferCapacity = Int.MAX_VALUE,
    onBufferOverflow = BufferOverflow.SUSPEND
)

/**
 * Built on first access. Order matters because the collector takes the first handler whose matches
 * call accepts the link, so the earlier of two handlers that both match a link wins it.
 */
val navigationHandlers: List<DeepLinkHandler> by lazy {
    listOf(
        PreviewDeepLinkHandler(),
        AppInboxDeepLinkHandler(),
        WalletDeepLinkHandler(),
        WebDeepLinkHandler(),
        InvoiceDetailDeepLink(),
        GeneralDeepLinkHandler(),
        ProfileUpdateDeepLink(),
        AutoAcceptDeepLink(),
        SettingsDeepLink(),
        HomeDeepLinkHandler(),
        OnRoadTripDeepLink(),
        FavoriteDestinationDeepLink(),
        StatusDriverDeepLink(),
        DeepLinkAccountHandler(),
        BatteryDeeplinkHandler(),
        HeatMapDetailDeepLink(),
        CodDeepLinkHandler(),
        ExtraDeepLinkHandler(),
        OrderNowDeepLink(),
        ReceiptDeepLinkHandler(),
        RateNavigationDeepLink(),
        TripCancelDeepLink(),
        IncomeDeepLinkHandler(),
        MpReceiptDeepLinkHandler(),
        BeltaDexTimeoutDeepLink(),
        TripHomeDeepLink(),
        ServicePriceChangedDeepLink(),
        ShareLocationDeepLinkHandler(),
        HiltDeepLinkHandler(),
        PopupObvoViaDeepLink(),
        OrderFromPartnerDeepLink(),
        SupportMapDeepLinkHandler(),
        ParkingDetailChargeDeepLink(),
        HistoryNavigationDeepLink(),
        ParkingDeepLinkHandler()
    )
}

fun sendDeeplink(deepLink: String, bundle: Bundle?): Job {
    // Each call makes a scope with no parent, so the job outlives any screen unless the returned
    // Job is cancelled. Main.immediate runs the check at once when the caller is already on the
    // main thread.
    return CoroutineScope(Dispatchers.Main.immediate).launch {
        // Skip a deep link that is still waiting in the replay cache
        if(!deeplinkEvents.replayCache.toMap().containsKey(deepLink)){
            // The cache holds at most one pair, so the check compares only the link string. For
            // example, sending "a" with a new bundle while "a" is still cached is dropped, while
            // sending "b" replaces "a" in the cache.
            deeplinkEvents.emit(deepLink to bundle)
        }
    }
}

fun sendDeeplinkWithParams(deepLink: String, vararg params: Pair<String, Any?>) {
    // Empty params give an empty Bundle, not null, and bundleOf throws for a value type a Bundle
    // cannot hold.
    sendDeeplink(deepLink = deepLink, bundle = bundleOf(*params))
}

/** Opens [link] (a web page or an app deep link) through [sendDeeplink], as the onboarding terms link calls it. */
fun openLink(link: String, bundle: Bundle?): Job = sendDeeplink(link, bundle)
