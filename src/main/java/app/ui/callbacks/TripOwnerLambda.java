/*
 * Supplies a ViewModelStore chosen by caseId. caseId 0 treats the target as a TripFragment and
 * returns its host activity's store. Any other caseId treats the target as a TripActivity and
 * returns that activity's own store. A target of the wrong type for its caseId makes the cast
 * throw.
 */
package app.ui.callbacks;

import androidx.lifecycle.ViewModelStore;

import net.zallerel.driver.app.ui.trip.TripActivity;
import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class TripOwnerLambda extends Lambda implements Function0 {
    public final int caseId;
    public final Object target;

    public TripOwnerLambda(int i, Object obj) {
        super(0);
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                ViewModelStore viewModelStore = ((TripFragment) this.target).requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            default:
                // Unlike case 0, no null check is applied to this store.
                return ((TripActivity) this.target).getViewModelStore();
        }
    }
}
