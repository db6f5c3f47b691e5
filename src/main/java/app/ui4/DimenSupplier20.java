package app.ui4;

import nl.a_2;
import ol.m_2;

/**
 * Singleton built once with arity 0. Every e() call boxes ContextKt.dpToPx(20).
 */
public final class DimenSupplier20 extends m_2 implements a_2 {

    public static final DimenSupplier20 INSTANCE;

    static {
        DimenSupplier20 instance = new DimenSupplier20(0);
        INSTANCE = instance;
    }

    public DimenSupplier20(int arity) {
        super(arity);
    }

    @Override
    public final Object e() {
        return Integer.valueOf(ContextKt.dpToPx(20));
    }
}
