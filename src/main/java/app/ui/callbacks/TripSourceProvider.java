/*
 * Supplies, by kind, the trip fragment's activity ViewModelStore (kind 0), the trip activity's
 * text map (kind 1) or the main nav fragment itself (any other kind). TripStoreOwnerProvider's
 * default branch casts this result to ViewModelStoreOwner, which only the fragment from the
 * default branch satisfies.
 */
package app.ui.callbacks;

import androidx.lifecycle.ViewModelStore;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment;
import net.zallerel.driver.app.ui.trip.TripActivity;
import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TripSourceProvider extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public TripSourceProvider(int i, Object obj) {
        super(0);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore;
        switch (this.kind) {
            case 0:
                // requireActivity throws while the fragment is detached, and a null store fails
                // the check that follows.
                viewModelStore = ((TripFragment) this.target).requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                Map map = (Map) ((TripActivity) this.target).createViewModel().getTextMap().getValue();
                // An unset textMap becomes an empty map, so callers never receive null from this
                // branch.
                return map == null ? MapsKt.emptyMap() : map;
            default:
                return (MainNavFragment) this.target;
        }
    }
}
