package app.ui4;

import nl.a_2;
import ol.m_2;

/**
 * Singleton built once with arity 0. Every e() call boxes ContextKt.dpToPx(18).
 */
public final class DimenSupplier18 extends m_2 implements a_2 {

    public static final DimenSupplier18 INSTANCE;

    static {
        DimenSupplier18 instance = new DimenSupplier18(0);
        INSTANCE = instance;
    }

    public DimenSupplier18(int arity) {
        super(arity);
    }

    @Override
    public final Object e() {
        return Integer.valueOf(ContextKt.dpToPx(18));
    }
}
