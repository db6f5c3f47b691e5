/*
 * Supplies, by kind, the trip fragment's activity creation extras (kind 0) or its activity
 * ViewModelStore (kind 1). Any other kind passes the call on to a TripSourceProvider and returns
 * its result as a ViewModelStoreOwner.
 */
package app.ui.callbacks;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import kotlin.jvm.internal.Intrinsics;

public final class TripStoreOwnerProvider extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public TripStoreOwnerProvider(int i, Object obj) {
        super(0);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore;
        switch (this.kind) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached.
                return ((TripFragment) this.target).requireActivity().getDefaultViewModelCreationExtras();
            case 1:
                viewModelStore = ((TripFragment) this.target).requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            default:
                // Target must be a TripSourceProvider whose kind yields a store owner. A
                // ViewModelStore or a Map result throws ClassCastException here.
                return (ViewModelStoreOwner) ((TripSourceProvider) this.target).invoke();
        }
    }
}
