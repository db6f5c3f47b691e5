package main.navigation;

import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import java.util.ArrayList;

import analytics.tracking.AnalyticsLogger;
import app.deeplink4.NavigationViewKt;
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment;
import net.zallerel.driver.app.ui.main.fragment.main_nav.adapter.MainOptionViewItem;
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel;

public final class MainOptionClickHandler extends ol.m_2 implements nl.p_2 {
    public final MainNavFragment fragment;

    public MainOptionClickHandler(MainNavFragment MainNavFragment) {
        super(2);
        this.fragment = MainNavFragment;
    }

    @Override
    public final Object B(Object p0, Object p1) {
        View view = (View) p0;
        MainOptionViewItem mainOptionViewItem = (MainOptionViewItem) p1;
        ol.k_2.g("<anonymous parameter 0>", view);
        ol.k_2.g("item", mainOptionViewItem);
        MainNavFragment fragment = this.fragment;
        fragment.getViewModelOwner();
        // Order of entries: trip params first, then screen, component and action, then target.
        ad.r3_2 eventParams = new ad.r3_2(5, 2);
        ViewModelLazy viewModelTrip = fragment.tripGlobalViewModel;
        eventParams.b(((TripGlobalViewModel) viewModelTrip.getValue()).buildAnalyticsParams());
        eventParams.a(new al.n_2<>("screen", "home"));
        eventParams.a(new al.n_2<>("component", "shortcut section"));
        eventParams.a(new al.n_2<>("action", "click"));
        String string = mainOptionViewItem.getTitle();
        // A null title is logged as an empty target.
        com.google.firebase.messaging.k_2.c("target", string != null ? string : "", eventParams);
        ArrayList list = (ArrayList) eventParams.n;
        AnalyticsLogger.logAnalytics("quick_access", (al.n_2[]) list.toArray(new al.n_2[list.size()]));
        ((TripGlobalViewModel) viewModelTrip.getValue()).logDeviceInfo();
        // TITLE goes out as-is, so it can be null here even though the analytics target was
        // blanked. Both flags come from comparing the item's nullable Booleans with Boolean.TRUE.
        // Analytics and device info are always logged before navigation starts.
        NavigationViewKt.sendDeeplink(mainOptionViewItem.getDeepLink(), y4.c_2.a(new al.n_2<>("TITLE", mainOptionViewItem.getTitle()), new al.n_2<>("PARAM_HIDE_HEADER", ol.k_2.b(mainOptionViewItem.getHideHeader(), Boolean.TRUE)), new al.n_2<>("PARAM_NEED_TOKEN", ol.k_2.b(mainOptionViewItem.getNeedToken(), Boolean.TRUE))));
        return al.w_2.a;
    }
}
