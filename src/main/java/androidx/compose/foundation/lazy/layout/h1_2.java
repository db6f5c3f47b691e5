/*
 * Two-argument function that calls a2.s_2.b with the stored content and its flags with bit 1 set.
 */
package androidx.compose.foundation.lazy.layout;

public final class h1_2 extends ol.m_2 implements nl.p_2 {
    public final y1.a_2 o;
    public final int p;

    public h1_2(y1.a_2 content, int flags) {
        super(2);
        this.o = content;
        this.p = flags;
    }

    @Override
    public final Object B(Object composerArg, Object flagsArg) {
        q1.l_2 composer = (q1.l_2) composerArg;
        ((Number) flagsArg).intValue();
        a2.s_2.b(this.o, composer, hd.c_2.f(this.p | 1));
        return al.w_2.a;
    }
}
