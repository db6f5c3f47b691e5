/*
 * Returns the TripFragment it was built with; MainActivityStoreSupplier casts that result to
 * ViewModelStoreOwner.
 */
package obvovia;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerSupplier extends Lambda implements Function0 {
    public final int kind;
    public final TripFragment fragment;

    public FragmentOwnerSupplier(TripFragment tripFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = tripFragment;
    }

    @Override
    public final Object invoke() {
        // Every kind, 0 or any other, gives the same fragment.
        switch (this.kind) {
            case 0:
                return this.fragment;
            default:
                return this.fragment;
        }
    }
}
