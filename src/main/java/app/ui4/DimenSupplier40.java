package app.ui4;

import nl.a_2;
import ol.m_2;

/**
 * Singleton built once with arity 0. Every e() call boxes ContextKt.dpToPx(40).
 */
public final class DimenSupplier40 extends m_2 implements a_2 {

    public static final DimenSupplier40 INSTANCE;

    static {
        DimenSupplier40 instance = new DimenSupplier40(0);
        INSTANCE = instance;
    }

    public DimenSupplier40(int arity) {
        super(arity);
    }

    @Override
    public final Object e() {
        return Integer.valueOf(ContextKt.dpToPx(40));
    }
}
