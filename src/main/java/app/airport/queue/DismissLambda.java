/*
 * Serves two different actions picked by index. Index 0 sets a state value to false and returns
 * Unit; any other index returns the ViewModelStore of a TripFragment's activity.
 */
package app.airport.queue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;


import androidx.compose.runtime.MutableState;

public final class DismissLambda extends Lambda implements Function0 {
    public final int index;
    /**
     * Must be a MutableState when index is 0 and a TripFragment otherwise; a mismatched pair fails
     * with ClassCastException when invoked.
     */
    public final Object target;

    public DismissLambda(int index, Object target) {
        super(0);
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
        case 0:
            ((MutableState) this.target).setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        default:
            return ((TripFragment) this.target).requireActivity().getViewModelStore();
        }
    }
}
