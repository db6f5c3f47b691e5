/*
 * Zero-argument supplier whose result depends on the kind. Kind 0 reads the current function from
 * a state, invokes it and returns its result. Other kinds return an object reached through a
 * fragment's Y() call.
 */
package androidx.compose.foundation.lazy.layout;

import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment;
import net.zallerel.driver.app.ui.trip.fragment.TripFragment;

public final class f0_2 extends ol.m_2 implements nl.a_2 {
    public final int o;
    public final Object p;

    public f0_2(int kind, Object target) {
        super(0);
        this.o = kind;
        this.p = target;
    }

    @Override
    public final Object e() {
        switch (this.o) {
            case 0:
                // The state is read on every call, so each call sees the latest function and not
                // the one held at construction.
                return (z_2) ((nl.a_2) ((q1.q1_2) this.p).getValue()).e();
            case 1:
                return ((MainNavFragment) this.p).Y().m();
            default:
                // Every kind above 1 lands here, and the value is passed to ol.k_2.f with its
                // label before it is returned.
                androidx.lifecycle.e1_2 factory = ((TripFragment) this.p).Y().l();
                ol.k_2.f("requireActivity().defaultViewModelProviderFactory", factory);
                return factory;
        }
    }
}
