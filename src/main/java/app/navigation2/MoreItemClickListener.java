/*
 * Handles a click on an item in the settings list. For four known item ids it builds an r3_2 from
 * the trip view model's common params plus screen, component, action and target pairs. It passes n
 * as a Pair array to AnalyticsLogger under an event name, then calls onAnalyticsLogged. After
 * that, any String id is sent as a deep link, with the item's caption under the key DATA.
 */
package app.navigation2;

import app.measurement.r3_2;

import kotlin.Unit;
import kotlin.Pair;

import android.view.View;

import analytics.tracking.AnalyticsLogger;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import app.deeplink4.NavigationViewKt;


import java.util.ArrayList;
import java.util.List;

import net.zallerel.driver.app.ui.adapters.MoreViewItem;
import net.zallerel.driver.app.ui.main.fragment.setting.SettingFragment;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.reflect.KProperty;
import androidx.core.os.BundleKt;
import kotlin.jvm.internal.Intrinsics;

public final class MoreItemClickListener extends Lambda implements Function2 {
    public final SettingFragment fragment;

    public MoreItemClickListener(SettingFragment settingFragment) {
        super(2);
        this.fragment = settingFragment;

    }

    @Override
    public final Object invoke(Object viewArg, Object itemArg) {
        View view = (View) viewArg;
        MoreViewItem item = (MoreViewItem) itemArg;
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(item, "item");

        Object clickedId = item.getId();
        // areEqual tolerates a null id. An id matching none of the four skips logging but still
        // reaches the deep-link step.
        if (Intrinsics.areEqual(clickedId, "sampledriver://favoriteDestination")) {
            // A caption of "3/5" splits into [3, 5], giving favdes_used 3 and favdes_max_used 5. A
            // caption with no slash yields one element, so both pairs get the whole caption, and
            // an empty caption gives empty strings for both.
            List<String> split = StringsKt.split(item.getCaptionText(), new String[]{"/"}, false, 0);
            r3_2 analyticsParams = new r3_2(7, 2);
            KProperty<Object>[] property = SettingFragment.delegatedProperties;
            analyticsParams.b(fragment.getTripViewModel().getCommonParams());
            analyticsParams.a(new Pair<>("screen", "operation settings"));
            analyticsParams.a(new Pair<>("component", "favorite destination entry"));
            analyticsParams.a(new Pair<>("action", "click"));
            analyticsParams.a(new Pair<>("target", "go to favdes screen"));
            String str = (String) CollectionsKt.firstOrNull(split);
            if (str == null) {
                str = "";
            }
            analyticsParams.a(new Pair<>("favdes_used", str));
            String str2 = (String) CollectionsKt.lastOrNull(split);
            analyticsParams.a(new Pair<>("favdes_max_used", str2 != null ? str2 : ""));
            // n is cast to ArrayList and copied into an array of its exact size for the vararg
            // logging call.
            ArrayList entries = (ArrayList) analyticsParams.n;
            AnalyticsLogger.logAnalytics("favorite_destination", (Pair[]) entries.toArray(new Pair[entries.size()]));
            // Runs only after logAnalytics has returned, and in each of the four logged branches.
            fragment.getTripViewModel().onAnalyticsLogged();
        } else if (Intrinsics.areEqual(clickedId, "xanhsmdriver://cod")) {
            r3_2 analyticsParams = new r3_2(5, 2);

            KProperty<Object>[] property = SettingFragment.delegatedProperties;
            analyticsParams.b(fragment.getTripViewModel().getCommonParams());
            analyticsParams.a(new Pair<>("screen", "operation settings"));
            analyticsParams.a(new Pair<>("component", "cash on delivery"));
            analyticsParams.a(new Pair<>("action", "click"));
            analyticsParams.a(new Pair<>("target", "open cash on delivery"));
            ArrayList entries = (ArrayList) analyticsParams.n;
            AnalyticsLogger.logAnalytics("driver_settings", (Pair[]) entries.toArray(new Pair[entries.size()]));
            fragment.getTripViewModel().onAnalyticsLogged();
        } else if (Intrinsics.areEqual(clickedId, "xanhsmdriver://ordernow")) {
            r3_2 analyticsParams = new r3_2(5, 2);

            KProperty<Object>[] property = SettingFragment.delegatedProperties;
            analyticsParams.b(fragment.getTripViewModel().getCommonParams());
            analyticsParams.a(new Pair<>("screen", "operation settings"));
            analyticsParams.a(new Pair<>("component", "xanhnow entry"));
            analyticsParams.a(new Pair<>("action", "click"));
            analyticsParams.a(new Pair<>("target", "go to xanhnow screen"));
            ArrayList entries = (ArrayList) analyticsParams.n;
            AnalyticsLogger.logAnalytics("now_order_matching", (Pair[]) entries.toArray(new Pair[entries.size()]));
            fragment.getTripViewModel().onAnalyticsLogged();
        } else if (Intrinsics.areEqual(clickedId, "sampledriver://onRoadTrip")) {
            r3_2 param = new r3_2(5, 2);

            KProperty<Object>[] property = SettingFragment.delegatedProperties;
            param.b(fragment.getTripViewModel().getCommonParams());
            param.a(new Pair<>("screen", "operation settings"));
            param.a(new Pair<>("component", "wave order entry"));
            param.a(new Pair<>("action", "click"));
            param.a(new Pair<>("target", "go to wave order screen"));
            ArrayList entries = (ArrayList) param.n;
            AnalyticsLogger.logAnalytics("create_order", (Pair[]) entries.toArray(new Pair[entries.size()]));
            fragment.getTripViewModel().onAnalyticsLogged();
        }

        // The id is read again so that navigation covers every clicked item, not just the four
        // logged ones. An id that is not a String is skipped.
        Object id = item.getId();
        String deepLink = id instanceof String ? (String) id : null;

        if (deepLink != null) {
            String data = item.getCaptionText();
            // The full caption goes in the bundle under DATA, alongside the deep link taken from
            // the id.
            NavigationViewKt.sendDeeplink(deepLink, BundleKt.bundleOf(new Pair<>("DATA", data)));
        }

        return Unit.INSTANCE;
    }
}
