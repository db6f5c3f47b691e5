/*
 * Two-argument function that ignores its flag argument and calls i0_2.a again with the stored
 * provider, modifier, prefetch state and policy.
 */
package androidx.compose.foundation.lazy.layout;

public final class h0_2 extends ol.m_2 implements nl.p_2 {
    public final vl.m_2 o;
    public final c2.j_2 p;
    public final t0_2 q;
    public final nl.p_2<j0_2, a4.a_2, z2.y_2> r;
    public final int s;

    public h0_2(vl.m_2 itemProvider, c2.j_2 modifier, t0_2 prefetchState, nl.p_2 measurePolicy, int flags) {
        super(2);
        this.o = itemProvider;
        this.p = modifier;
        this.q = prefetchState;
        this.r = measurePolicy;
        this.s = flags;
    }

    @Override
    public final Object B(Object composerArg, Object flagsArg) {
        q1.l_2 composer = (q1.l_2) composerArg;
        ((Number) flagsArg).intValue();
        // The stored flags get bit 1 ORed in before hd.c_2.f converts them.
        i0_2.a(this.o, this.p, this.q, this.r, composer, hd.c_2.f(this.s | 1));
        return al.w_2.a;
    }
}
