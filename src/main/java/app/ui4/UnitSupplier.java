/*
 * Singleton no-argument function whose invoke does nothing but return Unit.INSTANCE, usable
 * wherever a Function0 with no effect is expected; UnitSupplierB behaves identically.
 */
package app.ui4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitSupplier extends Lambda implements Function0 {

    public static final UnitSupplier INSTANCE;

    static {
        UnitSupplier instance = new UnitSupplier(0);
        INSTANCE = instance;
    }

    public UnitSupplier(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
