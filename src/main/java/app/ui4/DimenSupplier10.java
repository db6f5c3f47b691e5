package app.ui4;

import nl.a_2;
import ol.m_2;

/**
 * Singleton built once with arity 0. Every e() call boxes ContextKt.dpToPx(10).
 */
public final class DimenSupplier10 extends m_2 implements a_2 {

    public static final DimenSupplier10 INSTANCE;

    static {
        DimenSupplier10 instance = new DimenSupplier10(0);
        INSTANCE = instance;
    }

    public DimenSupplier10(int arity) {
        super(arity);
    }

    @Override
    public final Object e() {
        return Integer.valueOf(ContextKt.dpToPx(10));
    }
}
