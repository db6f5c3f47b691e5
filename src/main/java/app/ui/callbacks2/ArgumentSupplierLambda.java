/*
 * Bundles three zero-argument suppliers into one class and picks the body by the kind code given
 * at construction. The target is cast to whatever type that kind expects, so a mismatched kind and
 * target fail with ClassCastException on the first call to e().
 */
package app.ui.callbacks2;

import androidx.lifecycle.i1_2;

import bl.x_2;

import java.util.Map;

import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment;
import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentFragment;

import nl.a_2;

import ol.m_2;

import viewmodel.ViewModelFactorySupplier;

public final class ArgumentSupplierLambda extends m_2 implements a_2 {

    public final int kind;

    public final Object target;

    public ArgumentSupplierLambda(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object e() {
        switch (this.kind) {
            case 0:
                // Kind 0 reads the current value of the fragment view model's text map and returns
                // x_2.n whenever that value is not yet set.
                Map<String, String> map = ((PaymentFragment) this.target).getViewModelOwner().textMap.d();
                return map == null ? x_2.n : map;
            case 1:
                return (i1_2) ((ViewModelFactorySupplier) this.target).e();
            // Any kind other than 0 or 1 returns the target itself, cast to MainNavFragment.
            default:
                return (MainNavFragment) this.target;
        }
    }
}
