package app.ui4;

import nl.a_2;
import ol.m_2;

/**
 * Singleton built once with arity 0. Every e() call boxes ContextKt.dpToPx(48).
 */
public final class DimenSupplier48 extends m_2 implements a_2 {

    public static final DimenSupplier48 INSTANCE;

    static {
        DimenSupplier48 instance = new DimenSupplier48(0);
        INSTANCE = instance;
    }

    public DimenSupplier48(int arity) {
        super(arity);
    }

    @Override
    public final Object e() {
        return Integer.valueOf(ContextKt.dpToPx(48));
    }
}
