package app.ui4;

import nl.a_2;
import ol.m_2;

/**
 * Singleton built once with arity 0. Every e() call boxes ContextKt.dpToPx(38).
 */
public final class DimenSupplier38 extends m_2 implements a_2 {

    public static final DimenSupplier38 INSTANCE;

    static {
        DimenSupplier38 instance = new DimenSupplier38(0);
        INSTANCE = instance;
    }

    public DimenSupplier38(int arity) {
        super(arity);
    }

    @Override
    public final Object e() {
        return Integer.valueOf(ContextKt.dpToPx(38));
    }
}
