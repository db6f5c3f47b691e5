/*
 * Defines two shapes from o0_2.c with the same modifier, each producing an o1_2.b_2 from the given
 * bounds grown by an amount that density.z0 derives from arrowSizeDp. topPointer moves the second
 * coordinate back by that amount and extends the fourth by it; startPointer does the same to the
 * first and third.
 */
package app.ui.input;

import app.graphics.o1_2;
import app.graphics.x1_2;

public final class ArrowShapes {

    public static final c2.j_2 topPointer;
    public static final c2.j_2 startPointer;

    public static final float arrowSizeDp = 30;

    static {
        c2.j_2.a_2 unit = c2.j_2.a_2.n;

        topPointer  = com.google.android.play.core.assetpacks.o0_2.c(unit, new x1_2() {
            @Override
            public final o1_2 a(long size, a4.p_2 direction, a4.d_2 density) {
                float extra = density.z0(ArrowShapes.arrowSizeDp);
                return new o1_2.b_2(new i2.e_2(0.0F, -extra, i2.g_2.d(size), i2.g_2.b(size) + extra));
            }
        });
        startPointer = com.google.android.play.core.assetpacks.o0_2.c(unit, new x1_2() {
            @Override
            public final o1_2 a(long size, a4.p_2 direction, a4.d_2 density) {
                float extra = density.z0(ArrowShapes.arrowSizeDp);
                return new o1_2.b_2(new i2.e_2(-extra, 0.0F, i2.g_2.d(size) + extra, i2.g_2.b(size)));
            }
        });
    }
}
