package main.navigation;

import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import java.util.ArrayList;

import analytics.tracking.AnalyticsLogger;
import app.core.queue.Resource;
import app.ui4.CoroutineErrorHandler;
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment;
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavViewModel;
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel;
import net.zallerel.driver.base.entity.Setting;

public final class FavoriteDestinationClickHandler extends ol.m_2 implements nl.l_2 {
    public final MainNavFragment fragment;

    public FavoriteDestinationClickHandler(MainNavFragment MainNavFragment) {
        super(1);
        this.fragment = MainNavFragment;
    }

    @Override
    public final Object u(Object p0) {
        View view = (View) p0;
        ol.k_2.g("it", view);
        MainNavFragment fragment = this.fragment;
        MainNavViewModel viewModel = fragment.getViewModelOwner();
        // Only a Success state with non-null data yields settings; loading or error states leave
        // setting null.
        Object state = fragment.getViewModelOwner().settingState.d();
        Setting setting = null;

        Resource.Success success = state instanceof Resource.Success ? (Resource.Success) state : null;
        if (success != null) {
            setting = (Setting) success.data;
        }

        Setting.FavoriteDestination dest = setting != null ? setting.favoriteDestination : null;
        // Analytics are logged only when a favorite destination is set.
        if (dest != null) {
            ad.r3_2 eventParams = new ad.r3_2(7, 2);
            ViewModelLazy viewModelTrip = fragment.tripGlobalViewModel;
            eventParams.b(((TripGlobalViewModel) viewModelTrip.getValue()).buildAnalyticsParams());
            eventParams.a(new al.n_2<>("screen", "home"));
            eventParams.a(new al.n_2<>("component", "favorite destination section"));
            eventParams.a(new al.n_2<>("action", "click"));
            com.google.firebase.messaging.k_2.c("target", "stop feature", eventParams);
            // Coordinates go through String.valueOf, so a null coordinate is logged as "null".
            com.google.firebase.messaging.k_2.c("favdes_latitude", String.valueOf(dest.latitude), eventParams);
            com.google.firebase.messaging.k_2.c("favdes_longitude", String.valueOf(dest.longitude), eventParams);
            ArrayList list = (ArrayList) eventParams.n;
            AnalyticsLogger.logAnalytics("favorite_destination", (al.n_2[]) list.toArray(new al.n_2[list.size()]));
            ((TripGlobalViewModel) viewModelTrip.getValue()).logDeviceInfo();
        }

        // The cancel request runs on every click, even when settings are not loaded or no
        // destination is set.
        e6.a_2 scope = androidx.lifecycle.a1_2.a(viewModel);
        CoroutineErrorHandler.Handler errorHandler = CoroutineErrorHandler.HANDLER;
        po.c_2 defaultDispatcher = io.v0_2.a;
        po.b_2 ioDispatcher = po.b_2.p;
        // CancelFindTrip is launched in the view model's scope with the shared error handler, so
        // an error reaches that handler rather than the click.
        io.f_2.c(scope, el.f_2.a_2.a_3.c(errorHandler, ioDispatcher), null, new CancelFindTrip(viewModel, null), 2);
        return al.w_2.a;
    }
}
