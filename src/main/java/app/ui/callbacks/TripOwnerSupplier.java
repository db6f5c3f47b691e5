/*
 * Lazily supplies ViewModel plumbing chosen by kind. Kind 0 gives the trip fragment's activity
 * default factory, kind 1 gives the fragment itself, and kind 2 gives the activity's creation
 * extras. Any other kind resolves a Lazy owner and returns its ViewModelStore.
 */
package app.ui.callbacks;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import kotlin.jvm.internal.Intrinsics;

public final class TripOwnerSupplier extends Lambda implements Function0 {
    /**
     * Target is a TripFragment for kinds 0 to 2 and a Lazy of a ViewModelStoreOwner otherwise.
     */
    public final int kind;
    public final Object target;

    public TripOwnerSupplier(int i, Object obj) {
        super(0);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory viewModelProviderFactory;
        ViewModelStore viewModelStore;
        switch (this.kind) {
            case 0:
                // requireActivity throws IllegalStateException if the fragment is detached. A null
                // factory fails the check on the next line, with the quoted expression text in the
                // message.
                viewModelProviderFactory = ((TripFragment) this.target).requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(viewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return viewModelProviderFactory;
            case 1:
                return (TripFragment) this.target;
            case 2:
                return ((TripFragment) this.target).requireActivity().getDefaultViewModelCreationExtras();
            default:
                // The Lazy is resolved on first use and reused afterwards.
                viewModelStore = ((ViewModelStoreOwner) ((Lazy) this.target).getValue()).getViewModelStore();
                return viewModelStore;
        }
    }
}
