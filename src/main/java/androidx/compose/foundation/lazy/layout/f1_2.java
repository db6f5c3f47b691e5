/*
 * Two-argument function that ignores its second argument and calls d on the stored registry with
 * the stored key, content and flags.
 */
package androidx.compose.foundation.lazy.layout;

public final class f1_2 extends ol.m_2 implements nl.p_2 {
    public final a1_2 o;
    public final Object p;
    public final y1.a_2 q;
    public final int r;

    public f1_2(a1_2 itemRegistry, Object key, y1.a_2 content, int flags) {
        super(2);
        this.o = itemRegistry;
        this.p = key;
        this.q = content;
        this.r = flags;
    }

    @Override
    public final Object B(Object composerArg, Object flagsArg) {
        q1.l_2 composer = (q1.l_2) composerArg;
        ((Number) flagsArg).intValue();
        // Bit 1 is ORed into the stored flags before hd.c_2.f converts them for the call.
        this.o.d(this.p, this.q, composer, hd.c_2.f(this.r | 1));
        return al.w_2.a;
    }
}
