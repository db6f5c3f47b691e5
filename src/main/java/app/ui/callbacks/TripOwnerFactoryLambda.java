/*
 * Zero-argument supplier over a TripFragment's host activity. caseId 0 returns that activity's
 * ViewModelStore, so view models kept through it live in the activity's store. Any other caseId
 * returns the activity's default ViewModelProvider.Factory. Both branches reach the activity
 * through requireActivity, so they throw IllegalStateException while the fragment is detached.
 */
package app.ui.callbacks;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class TripOwnerFactoryLambda extends Lambda implements Function0 {
    public final int caseId;
    public final TripFragment target;

    public TripOwnerFactoryLambda(TripFragment tripFragment, int i) {
        super(0);
        this.caseId = i;
        this.target = tripFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                ViewModelStore viewModelStore = this.target.requireActivity().getViewModelStore();
                // Guards against a null store from the activity; the message is the Kotlin
                // expression the value came from.
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.target.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}
