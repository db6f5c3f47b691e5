/*
 * Holds the one lazily created dispatcher shared by analytics and crash logging.
 */
package analytics.tracking;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AnalyticsSinkHolder {

    public static final Lazy analyticsSinks = LazyKt.lazy(AnalyticsSinkHolderInitializer.INSTANCE);
}
