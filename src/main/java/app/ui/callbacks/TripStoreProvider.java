/*
 * Supplies, by kind, a store owner, the trip fragment's activity ViewModelStore, or a value chosen
 * for locationClient. Kind 0 forwards to a TripOwnerProvider. Kind 1 reads the activity store. Any
 * other kind returns the value provided for key f2_2.b_4 if present, or otherwise picks one of
 * f2_2.d, e or f from two further lookups. TripEffectSupplier builds a kind-2 instance and hands
 * it to the overlay it creates.
 */
package app.ui.callbacks;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.graphics.k0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import l1.e2_2;
import l1.f2_2;
import l1.l0_2;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;

import q1.t0_2;

public final class TripStoreProvider extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public TripStoreProvider(int i, Object obj) {
        super(0);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore;
        switch (this.kind) {
            case 0:
                // Target must be a TripOwnerProvider of kind 0, which returns the trip fragment.
                // Its other kind returns creation extras, and this cast would fail on them.
                return (ViewModelStoreOwner) ((TripOwnerProvider) this.target).invoke();
            case 1:
                // requireActivity throws IllegalStateException while the fragment is detached.
                viewModelStore = ((TripFragment) this.target).requireActivity().getViewModelStore();
                ol.k_2.f("requireActivity().viewModelStore", viewModelStore);
                return viewModelStore;
            default:
                m1.i_2 indicator;
                m1.i_2 indicator2;
                m1.i_2 indicator3;
                t0_2 contextKey = f2_2.b_4;
                l0_2 locationClient = (l0_2) this.target;
                e2_2 indicatorState = (e2_2) b3.i_2.a(locationClient, contextKey);
                // A configured value takes precedence over the computed one
                if (indicatorState != null && (indicator3 = indicatorState.b) != null) {
                    return indicator3;
                }
                // accuracy is read from the value found for key l1.c0_2.a_5. It is read only when
                // no configured value was found above.
                long accuracy = ((k0_2) b3.i_2.a(locationClient, l1.c0_2.a_5)).a;
                // When c() is false the result is f2_2.f. When it is true, the threshold below
                // picks between f2_2.d and f2_2.e.
                if (((l1.x_2) b3.i_2.a(locationClient, l1.y_2.a_5)).c()) {
                    // Strictly greater than 0.5 picks f2_2.d. For example, 0.7 gives f2_2.d, while
                    // exactly 0.5 or 0.3 gives f2_2.e.
                    if (c4.a_2.o(accuracy) > 0.5d) {
                        indicator2 = f2_2.d;
                        return indicator2;
                    }
                    indicator2 = f2_2.e;
                    return indicator2;
                }
                indicator = f2_2.f;
                return indicator;
        }
    }
}
