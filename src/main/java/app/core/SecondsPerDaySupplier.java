/*
 * No-argument function whose invoke returns 86400L, that is 24 × 60 × 60 seconds, boxed as a Long;
 * INSTANCE is built with arity 0.
 */
package app.core;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SecondsPerDaySupplier extends Lambda implements Function0 {

    public static final SecondsPerDaySupplier INSTANCE = new SecondsPerDaySupplier(0);

    public SecondsPerDaySupplier(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return 86400L;
    }
}
