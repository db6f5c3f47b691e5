/*
 * One-argument function whose behaviour is picked by the kind given to the constructor. Kind 0
 * removes a key from an item registry and returns a d1_2 built from the two. Any other kind takes
 * the argument as a draw scope and makes one or two ap.f_2.b calls, using a colour and a width
 * read from two states.
 */
package androidx.compose.foundation.lazy.layout;

import q1.n3_2;

public final class e1_2 extends ol.m_2 implements nl.l_2 {
    public final int o;
    public final Object p;
    public final Object q;

    public e1_2(Object first, int kind, Object second) {
        super(1);
        this.o = kind;
        this.p = first;
        this.q = second;
    }

    @Override
    public final Object u(Object arg) {
        // Only 0 is tested, so every other kind value falls through to the drawing branch.
        switch (this.o) {
            case 0:
                a1_2 itemRegistry = (a1_2) this.p;
                itemRegistry.c.remove(this.q);
                return new d1_2(itemRegistry, this.q);
            default:
                l2.d_2 drawScope = (l2.d_2) arg;
                float strokeWidth = drawScope.m0(n1.f0_2.c);
                n3_2 colorState = (n3_2) this.p;
                long color = ((j2.k0_2) colorState.getValue()).a;
                float halfSize = drawScope.m0(p1.i_2.a / 2f);
                // The first call gets halfSize minus half the stroke width: with halfSize 12 and
                // stroke 2 it receives 11.
                float halfStroke = strokeWidth / 2f;
                ap.f_2.b(drawScope, color, halfSize - halfStroke, 0L, new l2.g_2(strokeWidth, 0.0f, 0, 0, 30), 108);
                n3_2 widthState = (n3_2) this.q;
                // The second call runs only when the width state's value is strictly greater than
                // zero; zero or negative widths skip it.
                if (Float.compare(((a4.h_2) widthState.getValue()).n, 0) > 0) {
                    ap.f_2.b(drawScope, ((j2.k0_2) colorState.getValue()).a, drawScope.m0(((a4.h_2) widthState.getValue()).n) - halfStroke, 0L, l2.f_2.n, 108);
                }
                return al.w_2.a;
        }
    }
}
