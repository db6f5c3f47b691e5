package app.ui4;

import nl.a_2;
import ol.m_2;

/**
 * Singleton built once with arity 0. Every e() call boxes ContextKt.dpToPx(16).
 */
public final class DimenSupplier16 extends m_2 implements a_2 {

    public static final DimenSupplier16 INSTANCE;

    static {
        DimenSupplier16 instance = new DimenSupplier16(0);
        INSTANCE = instance;
    }

    public DimenSupplier16(int arity) {
        super(arity);
    }

    @Override
    public final Object e() {
        return Integer.valueOf(ContextKt.dpToPx(16));
    }
}
