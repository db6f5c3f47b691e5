/*
 * Lets plain Java start collecting a flow. A static helper wraps the flow and the collector in a
 * LocationCollectJob and runs that job as a coroutine body.
 */
package app.detect;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;


public final class LocationCollector {

    // Launches a coroutine in the scope that collects the flow into the collector.
    public final static void launchLocationCollection(Flow flow, CoroutineScope coroutineScope, FlowCollector flowCollector) {
        int i = 3;
        // The empty context makes the coroutine inherit the scope's dispatcher and job, and the
        // default start schedules it at once. The returned Job is not kept, so collection is
        // stopped through the scope.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LocationCollectJob(flow, flowCollector).run(continuation));
    }
}
