package app.ui4;

import al.w_2;
import nl.a_2;
import ol.m_2;

/**
 * Singleton whose e() always returns the shared w_2.a, exactly as UnitSupplierB does.
 */
public final class UnitSupplier extends m_2 implements a_2 {

    public static final UnitSupplier INSTANCE;

    static {
        UnitSupplier instance = new UnitSupplier(0);
        INSTANCE = instance;
    }

    public UnitSupplier(int arity) {
        super(arity);
    }

    @Override
    public final Object e() {
        return w_2.a;
    }
}
