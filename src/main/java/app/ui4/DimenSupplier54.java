package app.ui4;

import nl.a_2;
import ol.m_2;

/**
 * Singleton built once with arity 0. Every e() call boxes ContextKt.dpToPx(54).
 */
public final class DimenSupplier54 extends m_2 implements a_2 {

    public static final DimenSupplier54 INSTANCE;

    static {
        DimenSupplier54 instance = new DimenSupplier54(0);
        INSTANCE = instance;
    }

    public DimenSupplier54(int arity) {
        super(arity);
    }

    @Override
    public final Object e() {
        return Integer.valueOf(ContextKt.dpToPx(54));
    }
}
