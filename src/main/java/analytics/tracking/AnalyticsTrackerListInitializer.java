/*
 * Factory for the tracker list behind AnalyticsLogger's lazy field; it returns a new empty
 * ArrayList, so no tracker gets events until one is added.
 */
package analytics.tracking;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AnalyticsTrackerListInitializer extends Lambda implements Function0 {

    public static final AnalyticsTrackerListInitializer INSTANCE = new AnalyticsTrackerListInitializer(0);

    /**
     * Arity 0 matches Function0's no-argument invoke.
     */
    public AnalyticsTrackerListInitializer(int arity) {
        super(arity);
    }


    @Override
    public final Object invoke() {
        return new ArrayList();
    }
}
