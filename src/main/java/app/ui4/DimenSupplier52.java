package app.ui4;

import nl.a_2;
import ol.m_2;

/**
 * Singleton built once with arity 0. Every e() call boxes ContextKt.dpToPx(52).
 */
public final class DimenSupplier52 extends m_2 implements a_2 {

    public static final DimenSupplier52 INSTANCE;

    static {
        DimenSupplier52 instance = new DimenSupplier52(0);
        INSTANCE = instance;
    }

    public DimenSupplier52(int arity) {
        super(arity);
    }

    @Override
    public final Object e() {
        return Integer.valueOf(ContextKt.dpToPx(52));
    }
}
