package app.ui4;

import nl.a_2;
import ol.m_2;

/**
 * Singleton built once with arity 0. Every e() call boxes ContextKt.dpToPx(24).
 */
public final class DimenSupplier24 extends m_2 implements a_2 {

    public static final DimenSupplier24 INSTANCE;

    static {
        DimenSupplier24 instance = new DimenSupplier24(0);
        INSTANCE = instance;
    }

    public DimenSupplier24(int arity) {
        super(arity);
    }

    @Override
    public final Object e() {
        return Integer.valueOf(ContextKt.dpToPx(24));
    }
}
