/*
 * Handles a tab tap by setting the parking view model's selected category to the tab's id. For the
 * airport pickup area tab it also logs a queue_dispatch analytics event. That event combines the
 * main view model's query params with fixed screen, component, action and target pairs.
 */
package velbelia;

import analytics.tracking.AnalyticsLogger;

import android.view.View;

import app.ui4.LiveDataExtensionsKt;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import net.zallerel.driver.app.ui.main.MainViewModel;
import net.zallerel.driver.app.ui.parking.ParkingViewModel;
import net.zallerel.driver.app.ui.parking.home.HomeParkingFragment;
import net.zallerel.driver.app.ui.parking.home.adapters.TabViewItem;

public final class TabClickHandler extends Lambda implements Function2 {
    public final HomeParkingFragment $fragment;

    public TabClickHandler(HomeParkingFragment homeParkingFragment) {
        super(2);
        this.$fragment = homeParkingFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        TabViewItem tabViewItem = (TabViewItem) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tabViewItem, "tabViewItem");
        KProperty<Object>[] properties = HomeParkingFragment.delegatedProperties;
        HomeParkingFragment homeParkingFragment = this.$fragment;
        ParkingViewModel parkingViewModel = homeParkingFragment.getParkingViewModel();
        String id = tabViewItem.getData();
        // A null tab id throws here, before the category is changed.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "s");
        LiveDataExtensionsKt.setIfNotEqual(parkingViewModel.selectedCategory, id);
        // Only the airport pickup area tab is tracked; other tabs just change the category.
        if (kotlin.jvm.internal.Intrinsics.areEqual(tabViewItem.getData(), "airport_pickup_area")) {
            app.measurement.r3_2 eventParams = new app.measurement.r3_2(5, 2);
            eventParams.b(((MainViewModel) homeParkingFragment.mainViewModel.getValue()).getQueryParams());
            eventParams.a(new Pair<>("screen", "map support"));
            eventParams.a(new Pair<>("component", "queue dispatch tab"));
            eventParams.a(new Pair<>("action", "click"));
            eventParams.a(new Pair<>("target", "find queue"));
            ArrayList arrayList = (ArrayList) eventParams.n;
            // The collected pairs are copied into an array for the logger's varargs call.
            AnalyticsLogger.logAnalytics("queue_dispatch", (Pair[]) arrayList.toArray(new Pair[arrayList.size()]));
        }
        return Unit.INSTANCE;
    }
}
