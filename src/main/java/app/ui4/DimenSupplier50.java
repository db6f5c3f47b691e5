package app.ui4;

import nl.a_2;
import ol.m_2;

/**
 * Singleton built once with arity 0. Every e() call boxes ContextKt.dpToPx(50).
 */
public final class DimenSupplier50 extends m_2 implements a_2 {

    public static final DimenSupplier50 INSTANCE;

    static {
        DimenSupplier50 instance = new DimenSupplier50(0);
        INSTANCE = instance;
    }

    public DimenSupplier50(int arity) {
        super(arity);
    }

    @Override
    public final Object e() {
        return Integer.valueOf(ContextKt.dpToPx(50));
    }
}
