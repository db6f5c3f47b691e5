package app.ui4;

import nl.a_2;
import ol.m_2;

/**
 * Singleton built once with arity 0. Every e() call boxes ContextKt.dpToPx(6).
 */
public final class DimenSupplier6 extends m_2 implements a_2 {

    public static final DimenSupplier6 INSTANCE;

    static {
        DimenSupplier6 instance = new DimenSupplier6(0);
        INSTANCE = instance;
    }

    public DimenSupplier6(int arity) {
        super(arity);
    }

    @Override
    public final Object e() {
        return Integer.valueOf(ContextKt.dpToPx(6));
    }
}
