package main.navigation;

import android.view.View;

public final class EmptyClickHandler extends ol.m_2 implements nl.l_2 {
    /**
     * Stateless no-op handler shared by all callers. It only null-checks the view.
     */
    public static final EmptyClickHandler INSTANCE = new EmptyClickHandler(1);

    public EmptyClickHandler(int arity) {
        super(arity);
    }

    @Override
    public final Object u(Object p0) {
        View it = (View) p0;
        ol.k_2.g("it", it);
        return al.w_2.a;
    }
}
