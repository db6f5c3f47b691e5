package app.ui.lambda;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStoreOwner;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;

import z0.l1_2;

/**
 * fn_id selects the behaviour and fixes the type of state: l1_2 for 0, TripFragment for 1, al.i_2
 * for 2, ft.d_2 otherwise. A mismatched pair throws ClassCastException.
 */
public final class ScreenStateLambda extends Lambda implements Function0 {
    public final int fn_id;
    public final Object state;

    public ScreenStateLambda(int id, Object captured) {
        super(0);
        this.fn_id = id;
        this.state = captured;
    }

    @Override
    public final Object invoke() {
        switch (this.fn_id) {
            case 0:
                l1_2 toggleState = (l1_2) this.state;
                Boolean value = Boolean.FALSE;
                toggleState.u(value);
                return Unit.INSTANCE;
            case 1:
                return (TripFragment) this.state;
            case 2: {
                Lazy entry = (Lazy) this.state;
                ViewModelStoreOwner owner = (ViewModelStoreOwner) entry.getValue();

                return owner.v();
            }

            default: {
                ft.d_2 argSupplier = (ft.d_2) this.state;
                ViewModelStoreOwner support = (ViewModelStoreOwner) argSupplier.e();

                return support;
            }

        }
    }
}
