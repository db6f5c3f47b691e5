package app.ui.callbacks;

import android.location.Location;

import androidx.lifecycle.MutableLiveData;

import app.map.MapState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Copies each emitted Location into the owner's locationData.
 */
public final class LocationSink<T> implements FlowCollector {
    public final MapState owner;

    public LocationSink(MapState mapState) {
        this.owner = mapState;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Location location = (Location) value;
        MapState mapState = this.owner;
        MutableLiveData mutableLiveData = mapState.locationData;
        // Null emissions are skipped, so the last non-null location stays published.
        if (location != null) {
            mutableLiveData.setValue(location);
        }
        return Unit.INSTANCE;
    }
}
