/*
 * Singleton no-argument function whose invoke only returns Unit.INSTANCE, with no side effect or
 * state; it behaves exactly like UnitSupplier.
 */
package app.ui4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitSupplierB extends Lambda implements Function0 {

    public static final UnitSupplierB INSTANCE;

    static {
        UnitSupplierB instance = new UnitSupplierB(0);
        INSTANCE = instance;
    }

    public UnitSupplierB(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
