package app.ui4;

import nl.a_2;
import ol.m_2;

/**
 * Singleton built once with arity 0. Every e() call boxes ContextKt.dpToPx(12).
 */
public final class DimenSupplier12 extends m_2 implements a_2 {

    public static final DimenSupplier12 INSTANCE;

    static {
        DimenSupplier12 instance = new DimenSupplier12(0);
        INSTANCE = instance;
    }

    public DimenSupplier12(int arity) {
        super(arity);
    }

    @Override
    public final Object e() {
        return Integer.valueOf(ContextKt.dpToPx(12));
    }
}
