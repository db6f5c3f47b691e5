/*
 * Click listener for the update action: it logs an analytics click event carrying the view model's
 * current amount and daily-reminder values, then calls updateCod on the fragment's view model.
 */
package app.cod;

import app.measurement.AnalyticsParams;

import android.view.View;

import java.util.ArrayList;

import net.zallerel.driver.app.ui.main.fragment.cod.CodFragment;
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel;

import analytics.tracking.AnalyticsLogger;


import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class CodUpdateClickListener implements View.OnClickListener {
    public final CodFragment fragment;

    public CodUpdateClickListener(CodFragment codFragment) {
        this.fragment = codFragment;
    }

    @Override
    public final void onClick(View view) {
        CodFragment codFragment = this.fragment;
        Intrinsics.checkNotNullParameter(codFragment, "this$0");
        AnalyticsParams analyticsParams = new AnalyticsParams(7, 2);
        analyticsParams.addAll(codFragment.getTripGlobalViewModel().buildAnalyticsParams());
        analyticsParams.add(new Pair("screen", "cash on delivery"));
        analyticsParams.add(new Pair("component", "screen"));
        analyticsParams.add(new Pair("action", "click"));
        analyticsParams.add(new Pair("target", "update cod"));
        // String.valueOf turns an unset value into the text "null" rather than failing.
        analyticsParams.add(new Pair("cod_amount", String.valueOf(codFragment.getViewModelOwner().getCodAmount().getValue())));
        analyticsParams.add(new Pair<>("daily_remind", String.valueOf(codFragment.getViewModelOwner().getCodEnabled().getValue())));
        ArrayList arrayList = analyticsParams.items;
        AnalyticsLogger.logAnalytics("driver_settings", (Pair[]) arrayList.toArray(new Pair[arrayList.size()]));
        // Runs after logging, so the event records the values as they stood before the update.
        codFragment.getViewModelOwner().updateCod();
    }
}
