package app.airport.queue;

import al.w_2;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;

import ol.m_2;

import q1.q1_2;

public final class DismissLambda extends m_2 implements nl.a_2 {
    public final int index;
    public final Object target;

    public DismissLambda(int index, Object target) {
        super(0);
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object e() {
        // Index 0 expects a q1_2 of Boolean and sets it FALSE. Any other index casts target to
        // TripFragment, which throws ClassCastException for other types.
        switch (this.index) {
        case 0:
            ((q1_2) this.target).setValue(Boolean.FALSE);
            return w_2.a;
        default:
            return ((TripFragment) this.target).Y().m();
        }
    }
}
