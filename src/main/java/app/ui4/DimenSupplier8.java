package app.ui4;

import nl.a_2;
import ol.m_2;

/**
 * Singleton built once with arity 0. Every e() call boxes ContextKt.dpToPx(8).
 */
public final class DimenSupplier8 extends m_2 implements a_2 {

    public static final DimenSupplier8 INSTANCE;

    static {
        DimenSupplier8 instance = new DimenSupplier8(0);
        INSTANCE = instance;
    }

    public DimenSupplier8(int arity) {
        super(arity);
    }

    @Override
    public final Object e() {
        return Integer.valueOf(ContextKt.dpToPx(8));
    }
}
