package app.ui4;

import nl.a_2;
import ol.m_2;

/**
 * Singleton built once with arity 0. Every e() call boxes ContextKt.dpToPx(300).
 */
public final class DimenSupplier300 extends m_2 implements a_2 {

    public static final DimenSupplier300 INSTANCE;

    static {
        DimenSupplier300 instance = new DimenSupplier300(0);
        INSTANCE = instance;
    }

    public DimenSupplier300(int arity) {
        super(arity);
    }

    @Override
    public final Object e() {
        return Integer.valueOf(ContextKt.dpToPx(300));
    }
}
