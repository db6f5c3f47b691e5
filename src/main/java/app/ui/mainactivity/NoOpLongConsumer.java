package app.ui.mainactivity;

import al.w_2;

public final class NoOpLongConsumer extends ol.m_2 implements nl.l_2 {
    public static final NoOpLongConsumer INSTANCE = new NoOpLongConsumer(1);

    public NoOpLongConsumer(int arity) {
        super(arity);
    }

    @Override
    public final Object u(Object obj) {
        // The argument is ignored, but a non-Long argument still fails this cast with
        // ClassCastException.
        Long value = (Long) obj;
        return w_2.a;
    }
}
