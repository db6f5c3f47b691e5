package app.ui.callbacks2;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment;
import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentFragment;



import viewmodel.ViewModelFactorySupplier;

public final class ArgumentSupplierLambda extends Lambda implements Function0 {

    public final int kind;

    public final Object target;

    public ArgumentSupplierLambda(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    /**
     * The kind value chosen in the constructor decides what is returned. Any kind other than 0 or
     * 1 returns the target as-is.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Map<String, String> map = ((PaymentFragment) this.target).getViewModelOwner().textMap.d();
                // When no text map has been posted, the fallback map is returned, so callers can
                // look up keys without a null check.
                return map == null ? MapsKt.emptyMap() : map;
            case 1:
                return (ViewModelStoreOwner) ((ViewModelFactorySupplier) this.target).e();
            default:
                return (MainNavFragment) this.target;
        }
    }
}
