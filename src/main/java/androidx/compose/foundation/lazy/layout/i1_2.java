/*
 * Zero-argument supplier chosen by kind. Kind 0 builds a new a1_2 from a stored config. Kinds 1
 * and 2 return a factory reached through a fragment's Y().l(). Any other kind returns Y().m() from
 * a third fragment type.
 */
package androidx.compose.foundation.lazy.layout;

import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment;
import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentFragment;

public final class i1_2 extends ol.m_2 implements nl.a_2 {
    public final int o;
    public final Object p;

    public i1_2(int kind, Object target) {
        super(0);
        this.o = kind;
        this.p = target;
    }

    @Override
    public final Object e() {
        switch (this.o) {
            case 0:
                z1.j_2 itemProviderConfig = (z1.j_2) this.p;
                // Each call creates a fresh a1_2, seeded with the config and bl.x_2.n.
                return new a1_2(itemProviderConfig, bl.x_2.n);
            case 1:
                androidx.lifecycle.e1_2 tripFactory = ((TripFragment) this.p).Y().l();
                ol.k_2.f("requireActivity().defaultViewModelProviderFactory", tripFactory);
                return tripFactory;
            case 2:
                // The same steps as kind 1, applied to a different fragment type.
                androidx.lifecycle.e1_2 paymentFactory = ((PaymentFragment) this.p).Y().l();
                ol.k_2.f("requireActivity().defaultViewModelProviderFactory", paymentFactory);
                return paymentFactory;
            default:
                return ((MainNavFragment) this.p).Y().m();
        }
    }
}
