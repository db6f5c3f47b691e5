/*
 * One-argument Kotlin function that ignores its argument and returns Unit; the static instance
 * lets callers share it instead of allocating a new one.
 */
package app.trip.coroutines;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class LongToUnitFunction
        extends Lambda
        implements Function1 {

    public static final LongToUnitFunction instance = new LongToUnitFunction(1);
    public LongToUnitFunction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object value) {
        return Unit.INSTANCE;
    }
}
