/*
 * Handles a click on the reload-heatmap support button on the home screen. It first logs an
 * analytics event named heat_map with eight fixed key/value pairs. It then asks the heat map view
 * model to refresh, unless a load or a countdown is already in progress. Both view models sit
 * behind ViewModelLazy holders, so getValue resolves them at click time rather than at
 * construction.
 */
package net.zallerel.driver.app.ui.main.fragment.main_nav.view.heatmap;

import kotlin.Pair;
import kotlin.Unit;

import analytics.tracking.AnalyticsLogger;

import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import net.zallerel.driver.app.ui.main.MainViewModel;
import net.zallerel.driver.base.entity.Account;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.core.queue.Resource;
import kotlin.jvm.internal.Intrinsics;

public final class HeatMapReloadClickHandler extends Lambda implements Function1 {
    public final ViewModelLazy $userViewModel;
    public final ViewModelLazy $heatMapViewModel;

    public HeatMapReloadClickHandler(ViewModelLazy viewModelLazy, ViewModelLazy viewModelLazy2) {
        super(1);
        this.$userViewModel = viewModelLazy;
        this.$heatMapViewModel = viewModelLazy2;
    }

    @Override
    public final Object invoke(Object obj) {
        View it = (View) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        ViewModelLazy viewModelLazy = this.$userViewModel;
        // The array size must match the eight entries filled below; an unfilled slot would leave a
        // null element in what is passed to the logger.
        Pair[] pairArr = new Pair[8];
        pairArr[0] = new Pair("user_id", ((MainViewModel) viewModelLazy.getValue()).authSharedPrefs.getUserId());
        pairArr[1] = new Pair("session_id", String.valueOf(((MainViewModel) viewModelLazy.getValue()).authSharedPrefs.getSessionId()));
        pairArr[2] = new Pair("timestamp", String.valueOf(System.currentTimeMillis()));
        Account account = ((MainViewModel) viewModelLazy.getValue()).authSharedPrefs.getAccount();
        // A missing account or a null status is logged as an empty string, so the operation_status
        // pair never holds null.
        String str = account != null ? account.status : null;
        if (str == null) {
            str = "";
        }
        pairArr[3] = new Pair("operation_status", str);
        pairArr[4] = new Pair("screen", "home");
        pairArr[5] = new Pair("component", "support buttons");
        pairArr[6] = new Pair("action", "click");
        pairArr[7] = new Pair("target", "reload heatmap");
        AnalyticsLogger.logAnalytics("heat_map", pairArr);
        ViewModelLazy viewModelLazy2 = this.$heatMapViewModel;
        // Reload only when not already loading and no countdown is running
        if (!(((HeatMapMainViewModel) viewModelLazy2.getValue()).heatMapState.getValue() instanceof Resource.Loading)) {
            HeatMapMainViewModel.HeatMapButtonInfo heatMapButtonInfo = (HeatMapMainViewModel.HeatMapButtonInfo) ((HeatMapMainViewModel) viewModelLazy2.getValue()).heatMapButtonInfo.getValue();
            // A null button info counts as no countdown, so a refresh still runs before any button
            // info has been published.
            if (heatMapButtonInfo == null || !heatMapButtonInfo.isCountDown) {
                ((HeatMapMainViewModel) viewModelLazy2.getValue()).refreshHeatMap();
            }
        }
        return Unit.INSTANCE;
    }
}
