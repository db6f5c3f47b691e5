/*
 * Holds one shared three-argument lambda and, when the class loads, stores it in a static field
 * wrapped with a fixed integer key and a false flag. When invoked, the lambda casts its first two
 * arguments, requires the first to be non-null, builds a value from a layout helper and passes it,
 * a colour literal and other constants, along with the second argument, to another call. It then
 * returns Unit.
 */
package app.airport.queue;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import c2.j_2;

import app.graphics.k0_2;

import n1.a0_2;



import q1.l_2;

import y0.k_2;
import kotlin.jvm.internal.Intrinsics;

public final class AnimatedVisibilityHolder {
    public static final y1.a_2 animatedVisibilityContent;

    static {
        AnimatedVisibilityHolder.AnimatedVisibilityContent content = AnimatedVisibilityHolder.AnimatedVisibilityContent.instance;
        animatedVisibilityContent = new y1.a_2(1770325673, false, content);
    }

    public static final class AnimatedVisibilityContent extends Lambda implements Function3 {
        /**
         * Single shared instance; arity 3 matches the three arguments invoke takes.
         */
        public static final AnimatedVisibilityHolder.AnimatedVisibilityContent instance = new AnimatedVisibilityHolder.AnimatedVisibilityContent(3);

        @Override
        public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
            k_2 scope = (k_2) scopeArg;
            l_2 composer = (l_2) composerArg;
            ((Number) changedArg).intValue();
            // Throws if the receiver scope is null, before anything else runs.
            Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
            j_2 modifier = androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.d_2.a, 2);
            a0_2.b(0.0F, 1, 438, c4.a_2.e(4280860095L), k0_2.g, modifier, composer);
            return Unit.INSTANCE;
        }

        public AnimatedVisibilityContent(int arity) {
            super(arity);
        }
    }
}
