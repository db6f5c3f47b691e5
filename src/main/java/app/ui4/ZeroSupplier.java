package app.ui4;

import nl.a_2;
import ol.m_2;

/**
 * Singleton whose e() always returns Integer 0, with no pixel conversion.
 */
public final class ZeroSupplier extends m_2 implements a_2 {

    public static final ZeroSupplier INSTANCE;

    static {
        ZeroSupplier instance = new ZeroSupplier(0);
        INSTANCE = instance;
    }

    public ZeroSupplier(int arity) {
        super(arity);
    }

    @Override
    public final Object e() {
        return Integer.valueOf(0);
    }
}
