/*
 * Flow collector that pushes each non-null location from an emitted LocationResult2 into the main
 * view model's location state.
 */
package app.ui.mainactivity;

import kotlin.Unit;

import android.location.Location;

import locationmodel.LocationResult2;

import net.zallerel.driver.app.ui.main.MainActivity;
import net.zallerel.driver.app.ui.main.MainViewModel;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class LocationCollector<T> implements FlowCollector {
    public final MainActivity activity;

    public LocationCollector(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        LocationResult2 locationResult = (LocationResult2) obj;
        MainViewModel createViewModel = this.activity.createViewModel();
        Location location = locationResult.getLocation();
        Unit unit = Unit.INSTANCE;
        // Results with no location are dropped, so the state keeps its last non-null location;
        // emit returns Unit in both cases without suspending.
        if (location != null) {
            createViewModel.getLocationState().setValue(location);
        }
        return unit;
    }
}
