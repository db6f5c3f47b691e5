/*
 * Composable entry that checks which parameters changed and then either skips or builds the lazy
 * layout content. It records h0_2 as the restart function, so a later restart calls this method
 * again with the same arguments.
 */
package androidx.compose.foundation.lazy.layout;

import q1.e2_2;

public final class i0_2 {
    public static final void a(final vl.m_2 itemProvider, final c2.j_2 modifier, final t0_2 prefetchState, final nl.p_2 measurePolicy, q1.l_2 composer, final int changed) {
        int dirty;
        int providerFlag;
        q1.m_2 restartComposer = composer.r(2002163445);
        // Each parameter owns a two-bit slot (6, 48, 384, 3072). When the caller left a slot at
        // zero, it is filled with the higher value if the comparison reports a change, else the
        // lower.
        if ((changed & 6) == 0) {
            if (restartComposer.n(itemProvider)) {
                providerFlag = 4;
            } else {
                providerFlag = 2;
            }
            dirty = changed | providerFlag;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.H(modifier) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.H(prefetchState) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartComposer.n(measurePolicy) ? 2048 : 1024;
        }
        // 1171 masks bit 0 plus the upper bit of each slot. Equality with 1170 means every slot
        // holds its lower value and bit 0 is clear, so work is skipped if u() also holds.
        if ((dirty & 1171) == 1170 && restartComposer.u()) {
            restartComposer.x();
        } else {
            q1.q1_2 providerState = al.c_2.g(itemProvider, restartComposer);
            a2.s_2.b(y1.b_2.b(-1488997347, new g0_2(prefetchState, modifier, measurePolicy, providerState), restartComposer), restartComposer, 6);
        }
        e2_2 scope = restartComposer.U();
        if (scope != null) {
            // The original changed value is kept, not dirty, so the restart recomputes its own
            // slots.
            scope.d = new h0_2(itemProvider, modifier, prefetchState, measurePolicy, changed);
        }
    }
}
