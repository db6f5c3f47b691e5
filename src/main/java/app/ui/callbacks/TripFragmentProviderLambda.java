/*
 * Holds the same pair as TripFragmentFactoryLambda with the cases swapped. caseId 0 returns the
 * TripFragment itself, and any other caseId returns its activity's default
 * ViewModelProvider.Factory. Both come back as Object, so the caller must pick the caseId that
 * matches the value it expects.
 */
package app.ui.callbacks;

import androidx.lifecycle.ViewModelProvider;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class TripFragmentProviderLambda extends Lambda implements Function0 {
    public final int caseId;
    public final TripFragment target;

    public TripFragmentProviderLambda(TripFragment tripFragment, int i) {
        super(0);
        this.caseId = i;
        this.target = tripFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return this.target;
            default:
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity.
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.target.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}
