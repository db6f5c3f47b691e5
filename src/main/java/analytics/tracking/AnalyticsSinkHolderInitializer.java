/*
 * Zero-argument factory behind the shared dispatcher holder: each invoke builds a new
 * DefaultAnalyticsDispatcher, and the Lazy wrapper calls it once and caches the result.
 */
package analytics.tracking;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AnalyticsSinkHolderInitializer extends Lambda implements Function0 {

    public static final AnalyticsSinkHolderInitializer INSTANCE = new AnalyticsSinkHolderInitializer(0);

    /**
     * Arity 0 matches Function0's no-argument invoke.
     */
    public AnalyticsSinkHolderInitializer(int arity) {
        super(arity);
    }


    @Override
    public final Object invoke() {
        return new DefaultAnalyticsDispatcher();
    }
}
