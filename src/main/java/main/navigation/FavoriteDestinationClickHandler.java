/*
 * Click handler for the favorite-destination stop action. When the settings state is a success
 * holding a favorite destination, it logs an analytics event tagged with that destination's
 * coordinates. In every case it then launches a coroutine in the navigation view model's scope
 * that calls cancelFindTrip on the IO dispatcher. The cancel therefore runs even when settings are
 * missing, loading or failed; only the analytics depends on them.
 */
package main.navigation;

import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import java.util.ArrayList;

import analytics.tracking.AnalyticsLogger;
import app.core.queue.Resource;
import app.ui4.CoroutineErrorHandler;
import app.ui4.LiveDataMergeKt;
import kotlin.jvm.internal.SpreadBuilder;
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment;
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavViewModel;
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel;
import net.zallerel.driver.base.entity.Setting;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteDestinationClickHandler extends Lambda implements Function1 {
    public final MainNavFragment fragment;

    public FavoriteDestinationClickHandler(MainNavFragment MainNavFragment) {
        super(1);
        this.fragment = MainNavFragment;
    }

    @Override
    public final Object invoke(Object p0) {
        View view = (View) p0;
        Intrinsics.checkNotNullParameter(view, "it");
        MainNavFragment fragment = this.fragment;
        MainNavViewModel viewModel = fragment.getViewModelOwner();
        Object state = fragment.getViewModelOwner().settingState.getValue();
        Setting setting = null;

        // Any state other than Resource.Success leaves setting null, which skips the analytics but
        // not the cancel below.
        Resource.Success success = state instanceof Resource.Success ? (Resource.Success) state : null;
        if (success != null) {
            setting = (Setting) success.data;
        }

        Setting.FavoriteDestination dest = setting != null ? setting.getFavoriteDestination() : null;
        if (dest != null) {
            // Seven slots: the spread of base trip params plus six pairs; the "stop feature"
            // target separates this event from the directions click, which logs "get direction".
            SpreadBuilder eventParams = new SpreadBuilder(7);
            ViewModelLazy viewModelTrip = fragment.tripGlobalViewModel;
            eventParams.addSpread(((TripGlobalViewModel) viewModelTrip.getValue()).buildAnalyticsParams());
            eventParams.add(new Pair<>("screen", "home"));
            eventParams.add(new Pair<>("component", "favorite destination section"));
            eventParams.add(new Pair<>("action", "click"));
            eventParams.add(new Pair<>("target", "stop feature"));
            // String.valueOf turns a null coordinate into the text "null".
            eventParams.add(new Pair<>("favdes_latitude", String.valueOf(dest.getLat())));
            eventParams.add(new Pair<>("favdes_longitude", String.valueOf(dest.getLng())));
            AnalyticsLogger.logAnalytics("favorite_destination", (Pair[]) eventParams.toArray(new Pair[eventParams.size()]));
            ((TripGlobalViewModel) viewModelTrip.getValue()).logDeviceInfo();
        }

        // The view model's scope ties the cancel coroutine to the view model's lifetime, not the
        // fragment's, so it can outlive the fragment's view.
        CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
        CoroutineErrorHandler errorHandler = LiveDataMergeKt.exceptionHandler;
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        // The launch context joins the shared exceptionHandler element with the IO dispatcher, so
        // cancelFindTrip runs off the main thread; DEFAULT start schedules it right away.
        BuildersKt.launch(scope, CoroutineContext.Element.DefaultImpls.plus(errorHandler, ioDispatcher), CoroutineStart.DEFAULT, (s, c) -> CancelFindTripKt.cancelFindTrip(viewModel, (kotlin.coroutines.Continuation) c));
        return Unit.INSTANCE;
    }
}
