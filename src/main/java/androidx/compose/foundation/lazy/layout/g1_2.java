/*
 * Two-argument composable body chosen by kind. Both branches run their content unless the flags'
 * low two bits equal 2 and composer.u() is true, in which case they call composer.x() instead.
 * Kind 0 obtains a state holder, stores it into the item registry, then invokes the content with
 * that registry. Other kinds invoke a stored function with u2_2's b field.
 */
package androidx.compose.foundation.lazy.layout;

import l1.u2_2;

public final class g1_2 extends ol.m_2 implements nl.p_2 {
    public final int o;
    public final Object p;
    public final Object q;

    public g1_2(Object first, int kind, Object second) {
        super(2);
        this.o = kind;
        this.p = first;
        this.q = second;
    }

    @Override
    public final Object B(Object composerArg, Object flagsArg) {
        switch (this.o) {
            case 0: {
                q1.l_2 composer = (q1.l_2) composerArg;
                // Flags 2 or 6 (low bits 2) skip the work only when u() is also true; flags 1
                // always run the body.
                if ((((Number) flagsArg).intValue() & 3) != 2 || !composer.u()) {
                    composer.I(-796080049);
                    z1.e_2 stateHolder = (z1.e_2) com.google.android.gms.internal.measurement.d1_2.s(new Object[0], z1.e_2.d, z1.i_2.o, composer, 3072);
                    stateHolder.c = (z1.j_2) composer.g(z1.m_2.a_5);
                    composer.B();
                    a1_2 itemRegistry = (a1_2) this.p;
                    // The holder is stored before the content runs, so the content reads the
                    // registry with the holder already set.
                    itemRegistry.b.setValue(stateHolder);
                    ((y1.a_2) this.q).s(itemRegistry, composer, 0);
                } else {
                    composer.x();
                }
                return al.w_2.a;
            }
            default: {
                q1.l_2 composer = (q1.l_2) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !composer.u()) {
                    ((nl.q_2) this.p).s(((u2_2) this.q).b, composer, 0);
                } else {
                    composer.x();
                }
                return al.w_2.a;
            }
        }
    }
}
