package app.ui4;

import nl.a_2;
import ol.m_2;

/**
 * Singleton built once with arity 0. Every e() call boxes ContextKt.dpToPx(1).
 */
public final class DimenSupplier1 extends m_2 implements a_2 {

    public static final DimenSupplier1 INSTANCE;

    static {
        DimenSupplier1 instance = new DimenSupplier1(0);
        INSTANCE = instance;
    }

    public DimenSupplier1(int arity) {
        super(arity);
    }

    @Override
    public final Object e() {
        return Integer.valueOf(ContextKt.dpToPx(1));
    }
}
