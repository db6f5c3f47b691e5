/*
 * Zero-argument supplier over a TripFragment's host activity. caseId 0 returns the activity's
 * default view-model creation extras, and any other caseId returns its ViewModelStore. Both
 * branches go through requireActivity and throw IllegalStateException when the fragment is
 * detached.
 */
package app.ui.callbacks;

import androidx.lifecycle.ViewModelStore;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class TripViewModelStoreLambda extends Lambda implements Function0 {
    public final int caseId;
    public final TripFragment target;

    public TripViewModelStoreLambda(TripFragment tripFragment, int i) {
        super(0);
        this.caseId = i;
        this.target = tripFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                // Unlike the store branch, the extras are returned without a null check.
                return this.target.requireActivity().getDefaultViewModelCreationExtras();
            default:
                ViewModelStore viewModelStore = this.target.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
        }
    }
}
