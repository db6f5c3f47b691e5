package app.ui4;

import nl.a_2;
import ol.m_2;

/**
 * Singleton built once with arity 0. Every e() call boxes ContextKt.dpToPx(42).
 */
public final class DimenSupplier42 extends m_2 implements a_2 {

    public static final DimenSupplier42 INSTANCE;

    static {
        DimenSupplier42 instance = new DimenSupplier42(0);
        INSTANCE = instance;
    }

    public DimenSupplier42(int arity) {
        super(arity);
    }

    @Override
    public final Object e() {
        return Integer.valueOf(ContextKt.dpToPx(42));
    }
}
