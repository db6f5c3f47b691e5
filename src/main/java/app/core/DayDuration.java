package app.core;

import al.LazyKt;
import al.s_2;

public final class DayDuration {
    
    /**
     * Built on first use from SecondsPerDaySupplier, which yields 86400.
     */
    public static final s_2 secondsPerDay = LazyKt.d(SecondsPerDaySupplier.INSTANCE);
}
