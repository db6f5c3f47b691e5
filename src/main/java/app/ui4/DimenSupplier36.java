package app.ui4;

import nl.a_2;
import ol.m_2;

/**
 * Singleton built once with arity 0. Every e() call boxes ContextKt.dpToPx(36).
 */
public final class DimenSupplier36 extends m_2 implements a_2 {

    public static final DimenSupplier36 INSTANCE;

    static {
        DimenSupplier36 instance = new DimenSupplier36(0);
        INSTANCE = instance;
    }

    public DimenSupplier36(int arity) {
        super(arity);
    }

    @Override
    public final Object e() {
        return Integer.valueOf(ContextKt.dpToPx(36));
    }
}
