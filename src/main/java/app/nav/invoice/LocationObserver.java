/*
 * Flow collector that forwards each emitted Location to the trip global view model's
 * updateLocation and returns Unit without suspending.
 */
package app.nav.invoice;

import android.location.Location;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import net.zallerel.driver.app.ui.trip.TripGlobalViewModel;

public final class LocationObserver implements FlowCollector {
    public final TripGlobalViewModel viewModel;

    public LocationObserver(TripGlobalViewModel tripGlobalViewModel) {
        this.viewModel = tripGlobalViewModel;
    }

    @Override
    public final Object emit(Object t, Continuation continuation) {
        // Each value is cast to Location, so the collected flow must emit only Location objects.
        Location location = (Location) t;
        this.viewModel.updateLocation(location);
        return Unit.INSTANCE;
    }
}
