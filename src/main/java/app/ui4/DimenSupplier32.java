package app.ui4;

import nl.a_2;
import ol.m_2;

/**
 * Singleton built once with arity 0. Every e() call boxes ContextKt.dpToPx(32).
 */
public final class DimenSupplier32 extends m_2 implements a_2 {

    public static final DimenSupplier32 INSTANCE;

    static {
        DimenSupplier32 instance = new DimenSupplier32(0);
        INSTANCE = instance;
    }

    public DimenSupplier32(int arity) {
        super(arity);
    }

    @Override
    public final Object e() {
        return Integer.valueOf(ContextKt.dpToPx(32));
    }
}
