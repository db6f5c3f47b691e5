/*
 * On each e() call, supplies a value chosen by caseId: the default creation extras of a
 * TripFragment's host activity, the default creation extras of a TripActivity, or the value of a
 * q1_2 target cast to m1.i_2.
 */
package app.ui.callbacks;

import net.zallerel.driver.app.ui.trip.TripActivity;
import net.zallerel.driver.app.ui.trip.fragment.TripFragment;

import q1.q1_2;

public final class TripViewModelLambda extends ol.m_2 implements nl.a_2 {
    public final int caseId;
    public final Object target;

    public TripViewModelLambda(int i, Object obj) {
        super(0);
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final Object e() {
        switch (this.caseId) {
            case 0:
                // requireActivity throws IllegalStateException if the fragment is detached.
                return ((TripFragment) this.target).requireActivity().getDefaultViewModelCreationExtras();
            case 1:
                return ((TripActivity) this.target).getDefaultViewModelCreationExtras();
            default:
                return (m1.i_2) ((q1_2) this.target).getValue();
        }
    }
}
