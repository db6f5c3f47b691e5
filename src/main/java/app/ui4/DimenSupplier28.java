package app.ui4;

import nl.a_2;
import ol.m_2;

/**
 * Singleton built once with arity 0. Every e() call boxes ContextKt.dpToPx(28).
 */
public final class DimenSupplier28 extends m_2 implements a_2 {

    public static final DimenSupplier28 INSTANCE;

    static {
        DimenSupplier28 instance = new DimenSupplier28(0);
        INSTANCE = instance;
    }

    public DimenSupplier28(int arity) {
        super(arity);
    }

    @Override
    public final Object e() {
        return Integer.valueOf(ContextKt.dpToPx(28));
    }
}
