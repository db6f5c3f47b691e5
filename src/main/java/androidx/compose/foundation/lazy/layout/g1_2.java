package androidx.compose.foundation.lazy.layout;

import l1.u2_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class g1_2 extends Lambda implements Function2 {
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
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.o) {
            case 0: {
                q1.l_2 composer = (q1.l_2) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !composer.u()) {
                    composer.I(-796080049);
                    z1.e_2 stateHolder = (z1.e_2) com.google.android.gms.internal.measurement.d1_2.s(new Object[0], z1.e_2.d, z1.i_2.o, composer, 3072);
                    stateHolder.c = (z1.j_2) composer.g(z1.m_2.a_5);
                    composer.B();
                    a1_2 itemRegistry = (a1_2) this.p;
                    itemRegistry.b.setValue(stateHolder);
                    ((y1.a_2) this.q).s(itemRegistry, composer, 0);
                } else {
                    composer.x();
                }
                return Unit.INSTANCE;
            }
            default: {
                q1.l_2 composer = (q1.l_2) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !composer.u()) {
                    ((Function3) this.p).s(((u2_2) this.q).b, composer, 0);
                } else {
                    composer.x();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
