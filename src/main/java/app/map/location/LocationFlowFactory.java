/*
 * Builds new flows over the shared LocationLiveData.locationLiveData. Each factory call converts
 * it with asFlow and wraps the result, so every collector gets its own chain over the same source.
 */
package app.map.location;

import app.base.viewmodel.FlowRouter;
import app.base.viewmodel.FlowTransformer;
import androidx.lifecycle.FlowLiveDataConversions;

public final class LocationFlowFactory {
    public static final NonNullSourceFlow createPositionState() {
        // The chain runs LiveData to Flow, then FlowRouter with argument 1, then
        // NonNullSourceFlow. createPositionStatus uses FlowTransformer and NonNullLocationFlow
        // instead.
        return new NonNullSourceFlow(new FlowRouter(FlowLiveDataConversions.asFlow(LocationLiveData.locationLiveData), 1));
    }

    /** The driver's location while the location permission is granted (createPositionState). */
    public static final kotlinx.coroutines.flow.Flow<android.location.Location> locationFlow() {
        return createPositionState();
    }

    /** Only locations that differ from the last one (createPositionStatus). */
    public static final kotlinx.coroutines.flow.Flow<android.location.Location> locationUpdateFlow() {
        return createPositionStatus();
    }

    public static final NonNullLocationFlow createPositionStatus() {
        return new NonNullLocationFlow(new FlowTransformer(FlowLiveDataConversions.asFlow(LocationLiveData.locationLiveData), 1));
    }
}
