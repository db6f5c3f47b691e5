package main.navigation;

import android.view.View;

import app.deeplink4.NavigationViewKt;

public final class StatusDriverClickHandler extends ol.m_2 implements nl.l_2 {
    /**
     * Stateless, so one shared instance serves every view.
     */
    public static final StatusDriverClickHandler INSTANCE = new StatusDriverClickHandler(1);

    public StatusDriverClickHandler(int arity) {
        super(arity);
    }

    @Override
    public final Object u(Object p0) {
        View it = (View) p0;
        ol.k_2.g("it", it);
        // Always sends the same status-driver deeplink with no extras, whichever view was clicked.
        NavigationViewKt.sendDeeplink("sampleapp://statusDriver", null);
        return al.w_2.a;
    }
}
