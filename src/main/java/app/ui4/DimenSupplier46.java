package app.ui4;

import nl.a_2;
import ol.m_2;

/**
 * Singleton built once with arity 0. Every e() call boxes ContextKt.dpToPx(46).
 */
public final class DimenSupplier46 extends m_2 implements a_2 {

    public static final DimenSupplier46 INSTANCE;

    static {
        DimenSupplier46 instance = new DimenSupplier46(0);
        INSTANCE = instance;
    }

    public DimenSupplier46(int arity) {
        super(arity);
    }

    @Override
    public final Object e() {
        return Integer.valueOf(ContextKt.dpToPx(46));
    }
}
