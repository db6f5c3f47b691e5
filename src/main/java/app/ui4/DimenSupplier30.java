package app.ui4;

import nl.a_2;
import ol.m_2;

/**
 * Singleton built once with arity 0. Every e() call boxes ContextKt.dpToPx(30).
 */
public final class DimenSupplier30 extends m_2 implements a_2 {

    public static final DimenSupplier30 INSTANCE;

    static {
        DimenSupplier30 instance = new DimenSupplier30(0);
        INSTANCE = instance;
    }

    public DimenSupplier30(int arity) {
        super(arity);
    }

    @Override
    public final Object e() {
        return Integer.valueOf(ContextKt.dpToPx(30));
    }
}
