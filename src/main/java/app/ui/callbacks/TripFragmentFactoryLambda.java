/*
 * Zero-argument supplier bound to a TripFragment. caseId 0 returns the host activity's default
 * ViewModelProvider.Factory, and any other caseId returns the fragment itself. requireActivity
 * throws IllegalStateException when the fragment has no activity, so case 0 must run only while
 * the fragment is attached.
 */
package app.ui.callbacks;

import androidx.lifecycle.ViewModelProvider;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class TripFragmentFactoryLambda extends Lambda implements Function0 {
    public final int caseId;
    public final TripFragment target;

    public TripFragmentFactoryLambda(TripFragment tripFragment, int i) {
        super(0);
        this.caseId = i;
        this.target = tripFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.target.requireActivity().getDefaultViewModelProviderFactory();
                // Guards only against a null factory from the platform call; the message names the
                // Kotlin expression the value came from.
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            default:
                return this.target;
        }
    }
}
