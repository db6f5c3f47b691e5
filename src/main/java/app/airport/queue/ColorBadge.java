/*
 * Draws one text label on a colored box, with the color taken from a hex string. PortStatusCard
 * uses it as the content of its status badge, passing the status text and its textColor argument.
 */
package app.airport.queue;

import app.support.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import android.graphics.Color;

import app.util.StringExtensions;

import c2.j_2;

import app.ui.actions.p_2;

import app.graphics.k0_2;
import app.graphics.s1_2;

import n1.o0_2;



import q1.l_2;
import kotlin.jvm.internal.Intrinsics;

public final class ColorBadge extends Lambda implements Function3 {
    public final String text;
    public final String colorHex;

    public ColorBadge(String text, String colorHex) {
        super(3);
        this.text = text;
        this.colorHex = colorHex;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        invoke((p_2) p1, (l_2) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(p_2 scope, l_2 composer, int changed) {
        long j;
        Intrinsics.checkNotNullParameter(scope, "$this$Card");
        if (((changed & 81) != 16) || !composer.u()) {
            j_2.a_2 modifierCompanion = j_2.a_2.n;
            String str = this.colorHex;
            // A null or empty string, judged by StringExtensions.isNotNullOrEmpty, uses a fixed
            // literal color. Any other string goes through Color.parseColor, which accepts forms
            // such as #RRGGBB and throws IllegalArgumentException for anything it cannot read.
            if (StringExtensions.isNotNullOrEmpty(str)) {
                // An unparsable hex string leaves the badge without a background color
                try {
                    j = c4.a_2.d(Color.parseColor(str));
                } catch (Exception e) {
                    j = k0_2.b;
                }
            } else {
                j = c4.a_2.e(4281297919L);
            }
            long backgroundColor = j;
            j_2 background = androidx.compose.foundation.a_2.a(modifierCompanion, backgroundColor, s1_2.a);
            float horizontalPadding = 8;
            float verticalPadding = 4;
            // The padding values alternate, so 8 is passed as the first and third values and 4 as
            // the second and fourth.
            j_2 padded = androidx.compose.foundation.layout.c_2.e(background, horizontalPadding, verticalPadding,
                    horizontalPadding, verticalPadding);
            long textColor = k0_2.d;
            long fontSize = s_2.p(16);
            // The text color is always k0_2.d and the size comes from s_2.p(16), whatever the
            // background turned out to be.
            o0_2.a(this.text, padded, textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 3456, 0, 131056);
            return;
        }
        composer.x();
    }
}
