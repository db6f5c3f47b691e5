/*
 * Stores five captured values plus a variant selector. When B is called with a composer and a
 * changed value, it passes the stored values on to one of two content functions, chosen by o. It
 * then returns the shared al.w_2.a result.
 */
package androidx.compose.foundation.lazy.layout;

import trip.ui.TripDelegate;
import app.core2.GraphicsLambda;
import app.ui.TripTopBarSection;

// Two composable callbacks share this class; o selects which one runs.
public final class x_2 extends ol.m_2 implements nl.p_2 {
    public final int o;
    public final Object r;
    public final Object s;
    public final int p;
    public final Object t;
    public final int q;

    /**
     * Parameter order differs from field order: variant comes last but is stored in o. super(2)
     * declares that B takes two arguments.
     */
    public x_2(Object first, Object second, int position, Object third, int changed, int variant) {
        super(2);
        this.o = variant;
        this.r = first;
        this.s = second;
        this.p = position;
        this.t = third;
        this.q = changed;
    }

    @Override
    public final Object B(Object composerValue, Object changedValue) {
        // Variant 0 casts r to z_2. Any other variant treats r, s and t as a String, a
        // GraphicsLambda and a TripDelegate, so a mismatched variant fails with
        // ClassCastException.
        switch (this.o) {
            case 0:
                q1.l_2 composer = (q1.l_2) composerValue;
                ((Number) changedValue).intValue();
                // The incoming changed value is read and discarded. The stored q, with bit 0
                // forced on by the OR with 1, is passed instead.
                y_2.a((z_2) this.r, this.s, this.p, this.t, composer, hd.c_2.f(this.q | 1));
                return al.w_2.a;
            default:
                q1.l_2 topBarComposer = (q1.l_2) composerValue;
                ((Number) changedValue).intValue();
                String text = (String) this.r;
                GraphicsLambda graphicsLambda = (GraphicsLambda) this.s;
                int position = this.p;
                TripDelegate tripDelegate = (TripDelegate) this.t;
                TripTopBarSection.Content(text, graphicsLambda, position, tripDelegate, topBarComposer, hd.c_2.f(this.q | 1));
                return al.w_2.a;
        }
    }
}
