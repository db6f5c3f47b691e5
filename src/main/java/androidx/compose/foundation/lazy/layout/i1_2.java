package androidx.compose.foundation.lazy.layout;

import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment;
import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentFragment;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;

public final class i1_2 extends Lambda implements Function0 {
    public final int o;
    public final Object p;

    public i1_2(int kind, Object target) {
        super(0);
        this.o = kind;
        this.p = target;
    }

    @Override
    public final Object invoke() {
        switch (this.o) {
            case 0:
                z1.j_2 itemProviderConfig = (z1.j_2) this.p;
                return new a1_2(itemProviderConfig, MapsKt.emptyMap());
            case 1:
                ViewModelProvider.Factory tripFactory = ((TripFragment) this.p).Y().l();
                Intrinsics.checkNotNullExpressionValue(tripFactory, "requireActivity().defaultViewModelProviderFactory");
                return tripFactory;
            case 2:
                ViewModelProvider.Factory paymentFactory = ((PaymentFragment) this.p).Y().l();
                Intrinsics.checkNotNullExpressionValue(paymentFactory, "requireActivity().defaultViewModelProviderFactory");
                return paymentFactory;
            default:
                return ((MainNavFragment) this.p).Y().m();
        }
    }
}
