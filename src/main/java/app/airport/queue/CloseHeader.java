/*
 * Draws the inside of a card as one row: the text from the constructor, then a clickable close
 * icon. The click handler is a DismissLambda built around the shared Boolean state, so a click
 * sets that state to false. TextCard in PortStatusViews creates this with its remembered showCard
 * state.
 */
package app.airport.queue;

import a0.a2_2;

import app.ui.input.v0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import app.resources2.DrawableRes2;

import c2.j_2;

import app.ui.actions.l0_2;
import app.ui.actions.n0;
import app.ui.actions.p_2;

import app.graphics.s1_2;

import n1.o0_2;



import q1.l_2;
import q1.q1_2;
import q1.r3_2;
import q1.x1_2;
import kotlin.jvm.internal.Intrinsics;

public final class CloseHeader extends Lambda implements Function3 {
    public final String text;
    public final q1_2<Boolean> visibleState;

    public CloseHeader(String text, q1_2 visibleState) {
        super(3);
        this.text = text;
        this.visibleState = visibleState;
    }

    /**
     * Unpacks the generic arguments by cast, so a third argument that is not a Number throws
     * ClassCastException; the result is always Unit.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        invoke((p_2) p1, (l_2) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(p_2 scope, l_2 composer, int changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$Card");
        // The masked value 81 is 64+16+1. Drawing is skipped only when the result is exactly 16
        // and u() is true. For example, changed = 16 with u() true leads to x(), while changed =
        // 17 gives 17 & 81 = 17 and the row is drawn.
        if (((changed & 81) != 16) || !composer.u()) {
            j_2.a_2 modifierCompanion = j_2.a_2.n;
            j_2 rowModifier = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.d_2.a,
                    53), c4.a_2.e(4292145906L), s1_2.a);
            n0 rowPolicy = l0_2.a(d1.c_2.a, composer, 54);
            int compositeKeyHash = composer.D();
            x1_2 localMap = composer.z();
            j_2 modifier = c2.h_2.b(rowModifier, composer);
            b3.g_2.a_5.getClass();
            b3.c0_2.a constructor = b3.g_2.a_2.b_4;
            // Emitting the row needs v() to be a q1.d_2. Otherwise c2.a_2.h() is called, and if it
            // returns, throw null ends the method with a NullPointerException.
            if (!(composer.v() instanceof q1.d_2)) {
                c2.a_2.h();
                throw null;
            }
            composer.t();
            if (composer.o()) {
                composer.m(constructor);
            } else {
                composer.A();
            }
            r3_2.q(rowPolicy, b3.g_2.a_2.e, composer);
            r3_2.q(localMap, b3.g_2.a_2.d_4, composer);
            b3.g_2.a_2.a setCompositeKeyHash = b3.g_2.a_2.f;
            if (composer.o() || !Intrinsics.areEqual(composer.h(), compositeKeyHash)) {
                ag.j_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            r3_2.q(modifier, b3.g_2.a_2.c_4, composer);
            j_2 weighted = a2_2.f();
            float padding = 16;
            j_2 textModifier = androidx.compose.foundation.layout.c_2.f(weighted, padding, 0.0F, 0.0F, 0.0F, 14);
            long textColor = c4.a_2.e(4279791987L);
            o0_2.a(this.text, textModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 384, 0, 131064);
            o2.b_2 painter = f3.c_2.a(DrawableRes2.ic_x_black_24, composer, 0);
            composer.I(1582689765);
            Object remembered = composer.h();
            // The click handler is created only when h() returns the l_2.a_2.a marker, and it is
            // then stored with C(). Later passes reuse the stored DismissLambda, which keeps
            // pointing at this.visibleState.
            if (remembered == l_2.a_2.a) {
                remembered = new DismissLambda(0, this.visibleState);
                composer.C(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.B();
            v0_2.a(painter, null,
                    androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.d_2.b(modifierCompanion, onClick),
                    0.0F, 0.0F, padding, 0.0F, 11), null, null, 0.0F, null, composer, 56);
            composer.G();
            return;
        }
        composer.x();
    }
}
