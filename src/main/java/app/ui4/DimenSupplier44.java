package app.ui4;

import nl.a_2;
import ol.m_2;

/**
 * Singleton built once with arity 0. Every e() call boxes ContextKt.dpToPx(44).
 */
public final class DimenSupplier44 extends m_2 implements a_2 {

    public static final DimenSupplier44 INSTANCE;

    static {
        DimenSupplier44 instance = new DimenSupplier44(0);
        INSTANCE = instance;
    }

    public DimenSupplier44(int arity) {
        super(arity);
    }

    @Override
    public final Object e() {
        return Integer.valueOf(ContextKt.dpToPx(44));
    }
}
