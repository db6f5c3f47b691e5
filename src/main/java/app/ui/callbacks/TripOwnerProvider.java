/*
 * Supplies, by kind, either the trip fragment itself (kind 0) or the main activity's default
 * creation extras (any other kind). The target must match the branch taken.
 */
package app.ui.callbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import net.zallerel.driver.app.ui.main.MainActivity;
import net.zallerel.driver.app.ui.trip.fragment.TripFragment;

public final class TripOwnerProvider extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public TripOwnerProvider(int i, Object obj) {
        super(0);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // TripStoreProvider kind 0 casts this result to ViewModelStoreOwner, so here the
                // fragment acts as the owner.
                return (TripFragment) this.target;
            default:
                return ((MainActivity) this.target).getDefaultViewModelCreationExtras();
        }
    }
}
