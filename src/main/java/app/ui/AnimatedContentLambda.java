/*
 * Content block for an animated visibility scope that emits two nested layout nodes and shows the
 * stored title inside the inner one. The outer node takes a modifier built from Colors.shadow. The
 * inner one, built with a column measure policy, holds a0_2.a and then AppText.Message. Both nodes
 * follow the same order of steps: check composer.v(), call composer.t(), create or reuse the node,
 * then apply the policy, the local map, the key and the modifier through r3_2.q.
 */
package app.ui;

import al.Unit;

import app.style.Colors;
import app.style.Dimens;
import app.text.AppText;

import b3.c0_2$a;
import b3.g_2$a_2$a;
import b3.g_2$a_2$b;
import b3.g_2$a_2$c;
import b3.g_2$a_2$d;

import app.ui.actions.o_2;

import app.graphics.k0_2;
import app.graphics.s1_2;

import n1.a0_2;

import nl.Function3;

import ol.Intrinsics;
import ol.Lambda;

import q1.Composer;
import q1.r3_2;
import q1.x1_2;

import y0.k_2;

import z2.x_2;

public final class AnimatedContentLambda extends Lambda implements Function3 {

    /**
     * Passed as-is to AppText.Message and set once at construction.
     */
    public final String title;

    public AnimatedContentLambda(String title) {
        super(3);
        this.title = title;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only the first two arguments are used; the third is unboxed to an int and its value
        // discarded.
        k_2 AnimatedVisibility = (k_2) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        Intrinsics.g("$this$AnimatedVisibility", AnimatedVisibility);
        c2.c_2 contentAlignment = c2.b_2.a_2.e;
        c2.j_2.a_2 companion = c2.j_2.a_2.n;
        c2.j_2 modifier = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.d_2.b, Colors.shadow, s1_2.a);
        x_2 rememberBoxMeasurePolicy = d1.e_2.e(contentAlignment, false);
        int compositeKeyHash = composer.D();
        x1_2 compositionLocalMap = composer.z();
        c2.j_2 publicMapToMod = c2.h_2.b(modifier, composer);
        b3.g_2.a_5.getClass();
        c0_2$a lambda2 = b3.g_2.a_2.b_4;
        // If c2.a_2.h() returns, throw null raises a NullPointerException, so no node is emitted
        // unless composer.v() is a q1.d_2.
        if (!(composer.v() instanceof q1.d_2)) {
            c2.a_2.h();
            throw null;
        }
        composer.t();
        if (composer.o()) {
            composer.m(lambda2);
        } else {
            composer.A();
        }
        g_2$a_2$b lambda3 = b3.g_2.a_2.e;
        r3_2.q(rememberBoxMeasurePolicy, lambda3, composer);
        g_2$a_2$d lambda4 = b3.g_2.a_2.d_4;
        r3_2.q(compositionLocalMap, lambda4, composer);
        g_2$a_2$a lambda5 = b3.g_2.a_2.f;
        // ag.j_2.a runs when composer.o() is true or composer.h() differs from compositeKeyHash,
        // and is skipped otherwise.
        if (composer.o() || !Intrinsics.b(composer.h(), compositeKeyHash)) {
            ag.j_2.a(compositeKeyHash, composer, compositeKeyHash, lambda5);
        }
        g_2$a_2$c lambda6 = b3.g_2.a_2.c_4;
        r3_2.q(publicMapToMod, lambda6, composer);
        c2.j_2 modifier2 = androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.d_2.j(), 88);
        long cardColor = k0_2.d;
        float padding = Dimens.smallPadding;
        c2.j_2 modifier3 = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.a_2.a(modifier2, cardColor, h1.f_2.a(padding)),
                Dimens.contentPadding, padding);
        c2.c_2.a_2 contentAlignment2 = c2.b_2.a_2.m;
        o_2 columnMeasurePolicy = d1.m_2.a(d1.c_2.c, contentAlignment2, composer, 54);
        int compositeKeyHash2 = composer.D();
        x1_2 compositionLocalMap2 = composer.z();
        c2.j_2 publicMapToMod2 = c2.h_2.b(modifier3, composer);
        // The inner node reuses lambda2 through lambda6, read for the outer node, so both nodes
        // are set up by the same steps.
        if (!(composer.v() instanceof q1.d_2)) {
            c2.a_2.h();
            throw null;
        }
        composer.t();
        if (composer.o()) {
            composer.m(lambda2);
        } else {
            composer.A();
        }
        r3_2.q(columnMeasurePolicy, lambda3, composer);
        r3_2.q(compositionLocalMap2, lambda4, composer);
        if (composer.o() || !Intrinsics.b(composer.h(), compositeKeyHash2)) {
            ag.j_2.a(compositeKeyHash2, composer, compositeKeyHash2, lambda5);
        }
        r3_2.q(publicMapToMod2, lambda6, composer);
        long dividerColor = Colors.background;
        float spacing = Dimens.spacing;
        a0_2.a(0.0F, 0, 54, dividerColor, 0L, androidx.compose.foundation.layout.c_2.f(companion, 0.0F, 0.0F, 0.0F, spacing, 7), composer);
        c2.j_2 messageModifier = androidx.compose.foundation.layout.c_2.f(companion, 0.0F, spacing, 0.0F, 0.0F, 13);
        AppText.Message(this.title, 0, 0, messageModifier, 0L, composer, 3072);
        // There are two G() calls, one per t() call above; keep them paired when nodes are added
        // or removed.
        composer.G();
        composer.G();
        return Unit.a;
    }
}
