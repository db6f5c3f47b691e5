/*
 * Flow collector that forwards fresh locations to the trip view model. Only results with status
 * NEW are used; results with any other status are ignored.
 */
package app.trip.coroutines;

import android.location.Location;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import locationmodel.LocationResult2;
import kotlin.Unit;

import net.zallerel.driver.app.ui.trip.TripActivity;
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel;

public final class TripLocationCollector<T> implements FlowCollector {
    public final TripActivity activity;

    public TripLocationCollector(TripActivity tripActivity) {
        this.activity = tripActivity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        LocationResult2 locationResult = (LocationResult2) obj;
        if (locationResult.getStatus() == LocationResult2.LocationStatus.NEW) {
            TripGlobalViewModel viewModel = this.activity.createViewModel();
            Location location = locationResult.getLocation();
            // A NEW result can still carry a null location, and it is skipped instead of reaching
            // updateLocation.
            if (location == null) {
                return Unit.INSTANCE;
            }
            viewModel.updateLocation(location);
        }
        return Unit.INSTANCE;
    }
}
