package androidx.compose.foundation.lazy.layout;

import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment;
import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;

public final class f0_2 extends Lambda implements Function0 {
    public final int o;
    public final Object p;

    public f0_2(int kind, Object target) {
        super(0);
        this.o = kind;
        this.p = target;
    }

    @Override
    public final Object invoke() {
        switch (this.o) {
            case 0:
                return (z_2) ((Function0) ((q1.q1_2) this.p).getValue()).invoke();
            case 1:
                return ((MainNavFragment) this.p).Y().m();
            default:
                ViewModelProvider.Factory factory = ((TripFragment) this.p).Y().l();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
        }
    }
}
