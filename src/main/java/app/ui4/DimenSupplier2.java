package app.ui4;

import nl.a_2;
import ol.m_2;

/**
 * Singleton built once with arity 0. Every e() call boxes ContextKt.dpToPx(2).
 */
public final class DimenSupplier2 extends m_2 implements a_2 {

    public static final DimenSupplier2 INSTANCE;

    static {
        DimenSupplier2 instance = new DimenSupplier2(0);
        INSTANCE = instance;
    }

    public DimenSupplier2(int arity) {
        super(arity);
    }

    @Override
    public final Object e() {
        return Integer.valueOf(ContextKt.dpToPx(2));
    }
}
