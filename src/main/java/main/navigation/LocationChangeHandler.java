/*
 * Location-update handler: it stores each new location in the navigation view model, then
 * refreshes that view model when the fragment finds the location outside its region while a
 * non-empty airport-queue value is saved in preferences. Every update is also logged under a fixed
 * Timber tag.
 */
package main.navigation;

import android.location.Location;

import app.prefs2.AppPreferences;
import net.zallerel.driver.app.ui.main.MainViewModel;
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment;
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavViewModel;
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavRefreshKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LocationChangeHandler extends Lambda implements Function1 {
    public final MainNavFragment fragment;
    public final MainViewModel viewModel;

    public LocationChangeHandler(MainNavFragment MainNavFragment, MainViewModel MainViewModel) {
        super(1);
        this.fragment = MainNavFragment;
        this.viewModel = MainViewModel;
    }

    @Override
    public final Object invoke(Object p0) {
        Location location = (Location) p0;
        MainNavFragment fragment = this.fragment;
        MainNavViewModel model = fragment.getViewModelOwner();
        model.getCurrentLocation().setValue(location);
        boolean isInsideRoute = fragment.isInsideRegion(location);
        AppPreferences appPreferences = this.viewModel.authSharedPrefs;
        // An empty saved queue string, length 0, skips the refresh even when the location is
        // outside the region.
        if (!isInsideRoute && appPreferences.getAirportQueue().length() > 0) {
            MainNavViewModel it = fragment.getViewModelOwner();
            MainNavRefreshKt.refresh(it);
        }
        timber.log.Timber.Forest tree = timber.log.Timber.Forest;
        tree.tag("SugarAPCheck");
        // The log calls isInsideRegion again instead of reusing isInsideRoute, and prints its
        // negation as startDecision.
        tree.d("oLocation changed \n startDecision :" + !fragment.isInsideRegion(location) + " - " + appPreferences.getAirportQueue());
        return Unit.INSTANCE;
    }
}
