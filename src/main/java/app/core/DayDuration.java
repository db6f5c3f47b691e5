/*
 * Lazily holds seconds per day, computed by SecondsPerDaySupplier on first access.
 */
package app.core;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class DayDuration {
    
    public static final Lazy secondsPerDay = LazyKt.lazy(SecondsPerDaySupplier.INSTANCE);
}
