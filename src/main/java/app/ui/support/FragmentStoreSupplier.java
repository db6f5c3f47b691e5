/*
 * Supplies, when invoked, the activity-level ViewModelStore of a MainNavFragment for kind 0, or
 * the activity's default creation extras of a TripFragment for any other kind. owner is declared
 * as a BaseFragment but must match the subtype its kind casts it to.
 */
package app.ui.support;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentStoreSupplier extends Lambda implements Function0 {
    public final int kind;
    public final net.zallerel.driver.base.ui.BaseFragment owner;
    public FragmentStoreSupplier(net.zallerel.driver.base.ui.BaseFragment owner, int kind) { super(0); this.kind = kind; this.owner = owner; }
    @Override public final Object invoke() {
        switch (kind) {
        case 0: {
        // requireActivity throws if the fragment is not attached when this runs.
        androidx.lifecycle.ViewModelStore store = ((net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment) owner).requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
        return store;
        }
        default:
        return ((net.zallerel.driver.app.ui.trip.fragment.TripFragment) owner).requireActivity().getDefaultViewModelCreationExtras();
        }
    }
}
