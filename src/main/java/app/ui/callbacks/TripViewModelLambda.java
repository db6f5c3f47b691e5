package app.ui.callbacks;

import net.zallerel.driver.app.ui.trip.TripActivity;
import net.zallerel.driver.app.ui.trip.fragment.TripFragment;

import q1.q1_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Target type is tied to caseId: 0 needs a TripFragment, 1 a TripActivity, anything else a q1_2; a
 * mismatch fails with ClassCastException.
 */
public final class TripViewModelLambda extends Lambda implements Function0 {
    public final int caseId;
    public final Object target;

    public TripViewModelLambda(int i, Object obj) {
        super(0);
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return ((TripFragment) this.target).requireActivity().getDefaultViewModelCreationExtras();
            case 1:
                return ((TripActivity) this.target).getDefaultViewModelCreationExtras();
            default:
                return (m1.i_2) ((q1_2) this.target).getValue();
        }
    }
}
