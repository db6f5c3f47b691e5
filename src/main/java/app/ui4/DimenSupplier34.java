package app.ui4;

import nl.a_2;
import ol.m_2;

/**
 * Singleton built once with arity 0. Every e() call boxes ContextKt.dpToPx(34).
 */
public final class DimenSupplier34 extends m_2 implements a_2 {

    public static final DimenSupplier34 INSTANCE;

    static {
        DimenSupplier34 instance = new DimenSupplier34(0);
        INSTANCE = instance;
    }

    public DimenSupplier34(int arity) {
        super(arity);
    }

    @Override
    public final Object e() {
        return Integer.valueOf(ContextKt.dpToPx(34));
    }
}
