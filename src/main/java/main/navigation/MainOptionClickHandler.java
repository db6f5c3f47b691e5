/*
 * Click handler for a shortcut item on the home screen: it logs a quick_access analytics event
 * naming the item's title, then sends the item's deep link with a bundle that carries the title
 * and two boolean flags.
 */
package main.navigation;

import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import java.util.ArrayList;

import analytics.tracking.AnalyticsLogger;
import app.deeplink4.NavigationViewKt;
import kotlin.jvm.internal.SpreadBuilder;
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment;
import net.zallerel.driver.app.ui.main.fragment.main_nav.adapter.MainOptionViewItem;
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.core.os.BundleKt;
import kotlin.jvm.internal.Intrinsics;

public final class MainOptionClickHandler extends Lambda implements Function2 {
    public final MainNavFragment fragment;

    public MainOptionClickHandler(MainNavFragment MainNavFragment) {
        super(2);
        this.fragment = MainNavFragment;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        View view = (View) p0;
        MainOptionViewItem mainOptionViewItem = (MainOptionViewItem) p1;
        // The view argument is only null-checked; all data comes from the item.
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(mainOptionViewItem, "item");
        MainNavFragment fragment = this.fragment;
        fragment.getViewModelOwner();
        // Five slots: the spread of base trip params plus the four pairs added below.
        SpreadBuilder eventParams = new SpreadBuilder(5);
        ViewModelLazy viewModelTrip = fragment.tripGlobalViewModel;
        eventParams.addSpread(((TripGlobalViewModel) viewModelTrip.getValue()).buildAnalyticsParams());
        eventParams.add(new Pair<>("screen", "home"));
        eventParams.add(new Pair<>("component", "shortcut section"));
        eventParams.add(new Pair<>("action", "click"));
        String string = mainOptionViewItem.getTitle();
        // A null title is logged as an empty target, so the pair value is never null.
        eventParams.add(new Pair<>("target", string != null ? string : ""));
        AnalyticsLogger.logAnalytics("quick_access", (Pair[]) eventParams.toArray(new Pair[eventParams.size()]));
        ((TripGlobalViewModel) viewModelTrip.getValue()).logDeviceInfo();
        // The header and token flags are compared with TRUE, so a null Boolean on the item becomes
        // false; the TITLE entry is passed as-is and may be null.
        NavigationViewKt.sendDeeplink(mainOptionViewItem.getDeepLink(), BundleKt.bundleOf(new Pair<>("TITLE", mainOptionViewItem.getTitle()), new Pair<>("PARAM_HIDE_HEADER", Intrinsics.areEqual(mainOptionViewItem.getHideHeader(), Boolean.TRUE)), new Pair<>("PARAM_NEED_TOKEN", Intrinsics.areEqual(mainOptionViewItem.getNeedToken(), Boolean.TRUE))));
        return Unit.INSTANCE;
    }
}
