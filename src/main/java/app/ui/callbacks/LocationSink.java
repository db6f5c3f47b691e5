/*
 * Collects a flow of Location values and writes each one into the map view model's
 * current-location LiveData, returning Unit so collection carries on without suspending.
 */
package app.ui.callbacks;

import android.location.Location;

import androidx.lifecycle.MutableLiveData;

import app.map.MapViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class LocationSink<T> implements FlowCollector {
    public final MapViewModel owner;

    public LocationSink(MapViewModel mapState) {
        this.owner = mapState;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Location location = (Location) value;
        MapViewModel mapState = this.owner;
        MutableLiveData mutableLiveData = mapState.getCurrentLocation();
        // Null emissions are dropped, so the LiveData keeps its last location. setValue must run
        // on the main thread, so this flow has to be collected there.
        if (location != null) {
            mutableLiveData.setValue(location);
        }
        return Unit.INSTANCE;
    }
}
