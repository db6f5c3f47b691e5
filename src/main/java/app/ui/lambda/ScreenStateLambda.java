/*
 * A zero-argument action whose result depends on fn_id. Id 0 passes Boolean.FALSE to u on a
 * captured l1_2 and returns w_2.a, and id 1 returns the captured TripFragment itself. Id 2 returns
 * v() of an entry's value, and any other id runs e() on a captured ft.d_2 and casts the result to
 * i1_2.
 */
package app.ui.lambda;

import al.w_2;

import androidx.lifecycle.i1_2;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;

import z0.l1_2;

public final class ScreenStateLambda extends ol.m_2 implements nl.a_2 {
    public final int fn_id;
    public final Object state;

    public ScreenStateLambda(int id, Object captured) {
        super(0);
        this.fn_id = id;
        this.state = captured;
    }

    @Override
    public final Object e() {
        switch (this.fn_id) {
            case 0:
                l1_2 toggleState = (l1_2) this.state;
                Boolean value = Boolean.FALSE;
                toggleState.u(value);
                return w_2.a;
            case 1:
                return (TripFragment) this.state;
            case 2: {
                al.i_2 entry = (al.i_2) this.state;
                i1_2 owner = (i1_2) entry.getValue();

                return owner.v();
            }

            default: {
                ft.d_2 argSupplier = (ft.d_2) this.state;
                i1_2 support = (i1_2) argSupplier.e();

                return support;
            }

        }
    }
}
