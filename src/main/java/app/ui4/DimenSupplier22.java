package app.ui4;

import nl.a_2;
import ol.m_2;

/**
 * Singleton built once with arity 0. Every e() call boxes ContextKt.dpToPx(22).
 */
public final class DimenSupplier22 extends m_2 implements a_2 {

    public static final DimenSupplier22 INSTANCE;

    static {
        DimenSupplier22 instance = new DimenSupplier22(0);
        INSTANCE = instance;
    }

    public DimenSupplier22(int arity) {
        super(arity);
    }

    @Override
    public final Object e() {
        return Integer.valueOf(ContextKt.dpToPx(22));
    }
}
