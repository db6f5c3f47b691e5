package app.ui4;

import nl.a_2;
import ol.m_2;

/**
 * Singleton built once with arity 0. Every e() call boxes ContextKt.dpToPx(26).
 */
public final class DimenSupplier26 extends m_2 implements a_2 {

    public static final DimenSupplier26 INSTANCE;

    static {
        DimenSupplier26 instance = new DimenSupplier26(0);
        INSTANCE = instance;
    }

    public DimenSupplier26(int arity) {
        super(arity);
    }

    @Override
    public final Object e() {
        return Integer.valueOf(ContextKt.dpToPx(26));
    }
}
