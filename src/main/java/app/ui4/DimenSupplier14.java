package app.ui4;

import nl.a_2;
import ol.m_2;

/**
 * Singleton built once with arity 0. Every e() call boxes ContextKt.dpToPx(14).
 */
public final class DimenSupplier14 extends m_2 implements a_2 {

    public static final DimenSupplier14 INSTANCE;

    static {
        DimenSupplier14 instance = new DimenSupplier14(0);
        INSTANCE = instance;
    }

    public DimenSupplier14(int arity) {
        super(arity);
    }

    @Override
    public final Object e() {
        return Integer.valueOf(ContextKt.dpToPx(14));
    }
}
