package main.navigation;

import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import java.util.ArrayList;

import analytics.tracking.AnalyticsLogger;
import app.deeplink4.NavigationViewKt;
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
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(mainOptionViewItem, "item");
        MainNavFragment fragment = this.fragment;
        fragment.getViewModelOwner();
        // Order of entries: trip params first, then screen, component and action, then target.
        ad.r3_2 eventParams = new ad.r3_2(5, 2);
        ViewModelLazy viewModelTrip = fragment.tripGlobalViewModel;
        eventParams.b(((TripGlobalViewModel) viewModelTrip.getValue()).buildAnalyticsParams());
        eventParams.a(new Pair<>("screen", "home"));
        eventParams.a(new Pair<>("component", "shortcut section"));
        eventParams.a(new Pair<>("action", "click"));
        String string = mainOptionViewItem.getTitle();
        // A null title is logged as an empty target.
        eventParams.a(new Pair<>("target", string != null ? string : ""));
        ArrayList list = (ArrayList) eventParams.n;
        AnalyticsLogger.logAnalytics("quick_access", (Pair[]) list.toArray(new Pair[list.size()]));
        ((TripGlobalViewModel) viewModelTrip.getValue()).logDeviceInfo();
        // TITLE goes out as-is, so it can be null here even though the analytics target was
        // blanked. Both flags come from comparing the item's nullable Booleans with Boolean.TRUE.
        // Analytics and device info are always logged before navigation starts.
        NavigationViewKt.sendDeeplink(mainOptionViewItem.getDeepLink(), BundleKt.bundleOf(new Pair<>("TITLE", mainOptionViewItem.getTitle()), new Pair<>("PARAM_HIDE_HEADER", Intrinsics.areEqual(mainOptionViewItem.getHideHeader(), Boolean.TRUE)), new Pair<>("PARAM_NEED_TOKEN", Intrinsics.areEqual(mainOptionViewItem.getNeedToken(), Boolean.TRUE))));
        return Unit.INSTANCE;
    }
}
