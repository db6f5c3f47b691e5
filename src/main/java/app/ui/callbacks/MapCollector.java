package app.ui.callbacks;

public final class MapCollector extends ol.m_2 implements nl.l_2 {
    public static final MapCollector INSTANCE = new MapCollector(1);

    public MapCollector(int i) {
        super(i);
    }

    /**
     * Ignores its argument and does nothing but return the unit value.
     */
    @Override
    public final Object u(Object obj) {
        return al.w_2.a;
    }
}
