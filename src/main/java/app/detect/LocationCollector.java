package app.detect;

import io.f0_2;

import lo.h_2;

public final class LocationCollector {

    // Launches a coroutine in the scope that collects the flow into the collector.
    public final static void launchLocationCollection(lo.g_2 flow, f0_2 coroutineScope, h_2 flowCollector) {
        int i = 3;
        // The value returned by io.f_2.c is dropped, and this method returns at once.
        io.f_2.c(coroutineScope, null, null, new LocationCollectJob(flow, flowCollector, null), i);
    }
}
