package app.map.location;

import app.base.viewmodel.FlowRouter;
import app.base.viewmodel.FlowTransformer;
import androidx.lifecycle.FlowLiveDataConversions;

/**
 * Each call builds a new flow, and both methods read the same shared locationLiveData.
 */
public final class LocationFlowFactory {
    public static final NonNullSourceFlow createPositionState() {
        return new NonNullSourceFlow(new FlowRouter(FlowLiveDataConversions.asFlow(LocationLiveData.locationLiveData), 1));
    }

    public static final NonNullLocationFlow createPositionStatus() {
        return new NonNullLocationFlow(new FlowTransformer(FlowLiveDataConversions.asFlow(LocationLiveData.locationLiveData), 1));
    }
}
