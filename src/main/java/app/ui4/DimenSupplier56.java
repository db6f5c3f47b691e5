package app.ui4;

import nl.a_2;
import ol.m_2;

/**
 * Singleton built once with arity 0. Every e() call boxes ContextKt.dpToPx(56).
 */
public final class DimenSupplier56 extends m_2 implements a_2 {

    public static final DimenSupplier56 INSTANCE;

    static {
        DimenSupplier56 instance = new DimenSupplier56(0);
        INSTANCE = instance;
    }

    public DimenSupplier56(int arity) {
        super(arity);
    }

    @Override
    public final Object e() {
        return Integer.valueOf(ContextKt.dpToPx(56));
    }
}
