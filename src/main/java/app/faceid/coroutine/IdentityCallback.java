package app.faceid.coroutine;

import al.w_2;

public final class IdentityCallback extends ol.m_2 implements nl.l_2 {
    /**
     * Shared instance; it returns w_2.a for any Boolean.
     */
    public static final IdentityCallback INSTANCE = new IdentityCallback(1);

    public IdentityCallback(int arity) {
        super(arity);
    }

    // Accepts a Boolean and ignores it.
    @Override
    public final Object u(Object obj) {
        Boolean value = (Boolean) obj;
        return w_2.a;
    }
}
