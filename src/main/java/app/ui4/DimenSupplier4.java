package app.ui4;

import nl.a_2;
import ol.m_2;

/**
 * Singleton built once with arity 0. Every e() call boxes ContextKt.dpToPx(4).
 */
public final class DimenSupplier4 extends m_2 implements a_2 {

    public static final DimenSupplier4 INSTANCE;

    static {
        DimenSupplier4 instance = new DimenSupplier4(0);
        INSTANCE = instance;
    }

    public DimenSupplier4(int arity) {
        super(arity);
    }

    @Override
    public final Object e() {
        return Integer.valueOf(ContextKt.dpToPx(4));
    }
}
