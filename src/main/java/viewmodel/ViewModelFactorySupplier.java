/*
 * One supplier class serves two fragment lambdas chosen by kind: kind 0 yields the fragment itself
 * as a PaymentFragment, and any other kind yields the hosting activity's default view-model
 * factory for a MainNavFragment.
 */
package viewmodel;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment;
import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentFragment;
import net.zallerel.driver.base.ui.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactorySupplier extends Lambda implements Function0 {

    public final int kind;
    public final BaseFragment fragment;

    public ViewModelFactorySupplier(BaseFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (PaymentFragment) this.fragment;
            default:
                // requireActivity throws IllegalStateException if the fragment is not attached,
                // and the cast throws if the fragment is not a MainNavFragment.
                ViewModelProvider.Factory l = ((MainNavFragment) this.fragment).requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(l, "requireActivity().defaultViewModelProviderFactory");
                return l;
        }
    }
}
