package app.trip.items;

public final class IdentityStringFunction extends ol.m_2 implements nl.l_2 {
    public static final IdentityStringFunction INSTANCE = new IdentityStringFunction(1);

    @Override
    public final Object u(Object obj) {
        // Returns its String argument unchanged; a non-String argument fails this cast.
        String str = (String) obj;
        ol.k_2.g("it", str);
        return str;
    }

    public IdentityStringFunction(int i) {
        super(i);
    }
}
