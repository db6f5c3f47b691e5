/*
 * Builds three views: a status card showing a slot count, a port name and a colored status badge;
 * a text card with a close icon; and an animated loading indicator. PortStatusCardWithColors
 * forwards to PortStatusCard. PortStatusCard nests ColorBadge in its content and ends with
 * LoadingIndicator, and TextCard builds its card around CloseHeader. Each function follows the
 * same sequence. It calls r() with a fixed key, works out which arguments changed, then either
 * draws or calls x(). Last, if U() gives a scope, it stores a lambda there that calls the function
 * again with the same arguments.
 */
package app.airport.queue;

import app.ui.input.t_2;

import app.support.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import app.resources2.ColorRes;
import app.resources2.RawRes;

import app.style.Dimens;

import c2.j_2;

import ui.v0_2;

import com.airbnb.lottie.q0;

import app.ui.actions.l0_2;
import app.ui.actions.n0;
import app.ui.actions.o_2;
import app.ui.actions.p_2;

import app.graphics.a2_2;
import app.graphics.k0_2;
import app.graphics.s1_2;

import n1.i_2;
import n1.o0_2;

import n3.b0_2;



import q1.e2_2;
import q1.l_2;
import q1.m_2;
import q1.o3_2;
import q1.q1_2;
import q1.q3_2;
import q1.r3_2;
import q1.x1_2;

import s8.n_2;
import kotlin.jvm.internal.Intrinsics;

public final class PortStatusViews {

    /**
     * slots, portName and status are shown as text. textColor is handed to ColorBadge as its
     * colorHex, so it sets the status badge's background. All four must be non-null, or
     * checkNotNullParameter throws.
     */
    public static final void PortStatusCard(final String slots, final String portName, final String status, final String textColor, l_2 composer, final int changed) {
        Intrinsics.checkNotNullParameter(slots, "slots");
        Intrinsics.checkNotNullParameter(portName, "portName");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(textColor, "textColor");
        m_2 restartComposer = composer.r(-1945133347);
        int dirty = changed;
        // Each argument owns a three-bit group: 14 for slots, 112 for portName, 896 for status,
        // 7168 for textColor, each the previous shifted left by 3. If the caller leaves a group at
        // zero, H(value) fills it: 4, 32, 256 or 2048 when true, and 2, 16, 128 or 1024 when
        // false.
        if ((changed & 14) == 0) {
            dirty |= restartComposer.H(slots) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            dirty |= restartComposer.H(portName) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= restartComposer.H(status) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= restartComposer.H(textColor) ? 2048 : 1024;
        }
        // 1170 is 2+16+128+1024, the four false bits. 5851 keeps bit 0 plus two bits of each
        // group. Drawing is skipped only when every group holds its false bit, bit 0 is clear and
        // u() is true. For example, dirty = 1171 keeps bit 0 under the mask, never equals 1170,
        // and the card is drawn.
        if (((dirty & 5851) != 1170) || !restartComposer.u()) {
            j_2 fillWidth = androidx.compose.foundation.layout.d_2.h(androidx.compose.foundation.layout.d_2.a);
            float padding = Dimens.smallPadding;
            j_2 padded = androidx.compose.foundation.layout.c_2.b(fillWidth, padding);
            int transparent = ColorRes.transparent;
            o3_2 localContext = v0_2.b_4;
            // The Context read from v0_2.b_4 turns the ColorRes.transparent id into a color. That
            // color is used both for the background modifier and as the container color.
            Context context = (Context) restartComposer.g(localContext);
            f3.a_2 colorHelper = f3.a_2.a;
            j_2 cardModifier = androidx.compose.foundation.a_2.a(padded, colorHelper.a(context, transparent), s1_2.a);
            int transparentContainer = ColorRes.transparent;
            long containerColor = colorHelper.a((Context) restartComposer.g(localContext), transparentContainer);
            o3_2 localColorScheme = n1.h_2.a_5;
            restartComposer.I(-1680936624);
            o3_2 colorSchemeLocal = n1.h_2.a_5;
            long contentColor = n1.h_2.a((n1.g_2) restartComposer.g(colorSchemeLocal), containerColor);
            // If the color scheme gives no match for the container, content color falls back to
            // the value read from i_2.a_5.
            if (contentColor == 16L) {
                contentColor = ((k0_2) restartComposer.g(i_2.a_5)).a;
            }
            restartComposer.B();
            long disabledContainerColor = k0_2.h;
            // Built from the already resolved contentColor with 0.38, so it follows whichever
            // branch above chose the content color.
            long disabledContentColor = k0_2.b(0.38F, contentColor);
            n1.a_2 defaultColors = n1.b_2.b((n1.g_2) restartComposer.g(colorSchemeLocal));
            // Unspecified colors (16) fall back to the card defaults
            long resolvedContainer = containerColor == 16L ? defaultColors.a : containerColor;
            long resolvedContent = contentColor == 16L ? defaultColors.b : contentColor;
            long resolvedDisabledContainer = disabledContainerColor != 16L ? disabledContainerColor : defaultColors.c;
            long resolvedDisabledContent = disabledContentColor != 16L ? disabledContentColor : defaultColors.d;
            // The constructor order is container, content, disabled container, disabled content.
            n1.a_2 cardColors = new n1.a_2(resolvedContainer, resolvedContent, resolvedDisabledContainer, resolvedDisabledContent);
            // Card body: an outer column holding a row, and below that row the loading indicator.
            // The row has a badge box with the STT label over the slot count, then a column with
            // the port name over a small card wrapping ColorBadge.
            final class CardContent extends Lambda implements Function3 {
                public CardContent() {
                    super(3);
                }

                @Override
                public final Object invoke(Object p1, Object p2, Object p3) {
                    invoke((p_2) p1, (l_2) p2, ((Number) p3).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(p_2 scope, l_2 composer, int changed) {
                    Intrinsics.checkNotNullParameter(scope, "$this$Card");
                    if (((changed & 81) != 16) || !composer.u()) {
                        j_2.a_2 modifierCompanion = j_2.a_2.n;
                        d1.c_2.h verticalTop = d1.c_2.b;
                        c2.c_2.a_2 startAlignment = c2.b_2.a_2.l;
                        o_2 columnPolicy = d1.m_2.a(verticalTop, startAlignment, composer, 0);
                        int columnHash = composer.D();
                        x1_2 columnLocals = composer.z();
                        j_2 columnModifier = c2.h_2.b(modifierCompanion, composer);
                        b3.g_2.a_5.getClass();
                        // This constructor and the setters captured below are reused for all four
                        // nested layouts in this block.
                        b3.c0_2.a constructor = b3.g_2.a_2.b_4;
                        if (!(composer.v() instanceof q1.d_2)) {
                            c2.a_2.h();
                            throw null;
                        }
                        // Each t() here is matched by one later G(). The outer column, the row,
                        // the badge column and the info column give four of each, and the counts
                        // must stay equal if layouts are added or removed.
                        composer.t();
                        if (composer.o()) {
                            composer.m(constructor);
                        } else {
                            composer.A();
                        }
                        b3.g_2.a_2.b setMeasurePolicy = b3.g_2.a_2.e;
                        r3_2.q(columnPolicy, setMeasurePolicy, composer);
                        b3.g_2.a_2.d setLocals = b3.g_2.a_2.d_4;
                        r3_2.q(columnLocals, setLocals, composer);
                        b3.g_2.a_2.a setCompositeKeyHash = b3.g_2.a_2.f;
                        if (composer.o() || !Intrinsics.areEqual(composer.h(), columnHash)) {
                            ag.j_2.a(columnHash, composer, columnHash, setCompositeKeyHash);
                        }
                        b3.g_2.a_2.c setModifier = b3.g_2.a_2.c_4;
                        r3_2.q(columnModifier, setModifier, composer);
                        j_2 rowFill = androidx.compose.foundation.layout.d_2.h(androidx.compose.foundation.layout.d_2.a);
                        long white = k0_2.d;
                        s1_2.a rectangleShape = s1_2.a;
                        j_2 rowBackground = androidx.compose.foundation.a_2.a(rowFill, white, rectangleShape);
                        float rowPadding = 16;
                        j_2 rowModifier = androidx.compose.foundation.layout.c_2.b(rowBackground, rowPadding);
                        n0 rowPolicy = l0_2.a(d1.c_2.a, composer, 54);
                        int rowHash = composer.D();
                        x1_2 rowLocals = composer.z();
                        j_2 rowMaterialized = c2.h_2.b(rowModifier, composer);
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
                        r3_2.q(rowPolicy, setMeasurePolicy, composer);
                        r3_2.q(rowLocals, setLocals, composer);
                        if (composer.o() || !Intrinsics.areEqual(composer.h(), rowHash)) {
                            ag.j_2.a(rowHash, composer, rowHash, setCompositeKeyHash);
                        }
                        r3_2.q(rowMaterialized, setModifier, composer);
                        d1.c_2.b centerArrangement = d1.c_2.c;
                        c2.c_2.a_2 centerHorizontally = c2.b_2.a_2.m;
                        j_2 badgeSize = androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.d_2.g(78),
                                69);
                        long badgeColor = c4.a_2.e(4294111986L);
                        float cornerRadius = 4;
                        j_2 badgeBackground = androidx.compose.foundation.a_2.a(badgeSize, badgeColor, h1.f_2.a(cornerRadius));
                        float badgeHorizontal = 12;
                        float badgeVertical = 8;
                        j_2 badgeModifier = androidx.compose.foundation.layout.c_2.e(badgeBackground, badgeHorizontal,
                                badgeVertical, badgeHorizontal, badgeVertical);
                        o_2 badgePolicy = d1.m_2.a(centerArrangement, centerHorizontally, composer, 54);
                        int badgeHash = composer.D();
                        x1_2 badgeLocals = composer.z();
                        j_2 badgeMaterialized = c2.h_2.b(badgeModifier, composer);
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
                        r3_2.q(badgePolicy, setMeasurePolicy, composer);
                        r3_2.q(badgeLocals, setLocals, composer);
                        if (composer.o() || !Intrinsics.areEqual(composer.h(), badgeHash)) {
                            ag.j_2.a(badgeHash, composer, badgeHash, setCompositeKeyHash);
                        }
                        r3_2.q(badgeMaterialized, setModifier, composer);
                        long labelSize = s_2.p(14);
                        // The label is the fixed text STT; only the number below it comes from the
                        // caller.
                        o0_2.a("STT", modifierCompanion, c4.a_2.e(4281545523L), labelSize, null, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, null, composer, 3510, 0, 131056);
                        // cornerRadius (4) is also the second padding value for the slot count, so
                        // changing the corner size also moves the number.
                        j_2 slotsModifier = androidx.compose.foundation.layout.c_2.f(modifierCompanion, 0.0F, cornerRadius,
                                0.0F, 0.0F, 13);
                        long slotsSize = s_2.p(24);
                        b0_2 bold = b0_2.u;
                        o0_2.a(slots, slotsModifier, 0L, slotsSize, null, bold, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, null, composer, 199728, 0, 131028);
                        // This G() pairs with the badge column's t(), so the info column that
                        // follows is placed in the row beside the badge.
                        composer.G();
                        // rowPadding (16) is reused as the info column's first padding value.
                        j_2 infoModifier = androidx.compose.foundation.layout.c_2.f(modifierCompanion, rowPadding, 0.0F,
                                0.0F, 0.0F, 14);
                        o_2 infoPolicy = d1.m_2.a(verticalTop, startAlignment, composer, 0);
                        int infoHash = composer.D();
                        x1_2 infoLocals = composer.z();
                        j_2 infoMaterialized = c2.h_2.b(infoModifier, composer);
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
                        r3_2.q(infoPolicy, setMeasurePolicy, composer);
                        r3_2.q(infoLocals, setLocals, composer);
                        if (composer.o() || !Intrinsics.areEqual(composer.h(), infoHash)) {
                            ag.j_2.a(infoHash, composer, infoHash, setCompositeKeyHash);
                        }
                        r3_2.q(infoMaterialized, setModifier, composer);
                        // smallSpace (2) is used three times: as the port name's fourth padding
                        // value, as the second argument of the badge card's elevation, and as a
                        // padding value before that card.
                        float smallSpace = 2;
                        j_2 portNameModifier = androidx.compose.foundation.layout.c_2.f(modifierCompanion, 0.0F, 0.0F,
                                0.0F, smallSpace, 7);
                        long portNameSize = s_2.p(16);
                        o0_2.a(portName, portNameModifier, 0L, portNameSize, null, null, null, 0L, null, null, 0L, 2,
                                false, 2, 0, null, null, composer, 3120, 3120, 120820);
                        h1.e_2 badgeShape = h1.f_2.a(10);
                        n1.c_2 elevation = n1.b_2.a(62, smallSpace);
                        t_2 border = new t_2(1, new a2_2(white));
                        // The status badge is a nested card. It has a white background, a shape
                        // from h1.f_2.a(10), the t_2 built from 1 and white, and
                        // ColorBadge(status, textColor) as content under a fixed key.
                        n1.f_2.a(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.d_2.i(androidx.compose.foundation.layout.c_2.f(modifierCompanion,
                                0.0F, smallSpace, 0.0F, 0.0F, 13), null, 3), white, rectangleShape), badgeShape, null,
                                elevation, border, y1.b_2.b(-2493048, new ColorBadge(status, textColor), composer),
                                composer, 221190, 4);
                        // These two G() calls pair with the info column and the row. The
                        // LoadingIndicator call therefore lands in the outer column, and the final
                        // G() pairs with that column.
                        composer.G();
                        composer.G();
                        PortStatusViews.LoadingIndicator(0, composer);
                        composer.G();
                    } else {
                        composer.x();
                    }
                }
            }
            // The outer card takes the padded, transparent-background modifier, a shape from the
            // same smallPadding value, the resolved colors, a fixed elevation, and CardContent
            // wrapped by y1.b_2.b.
            n1.f_2.a(cardModifier, h1.f_2.a(padding), cardColors, n1.b_2.a(62, 2), null,
                    y1.b_2.b(1490008783, new CardContent(), restartComposer), restartComposer, 196608, 16);
        } else {
            restartComposer.x();
        }
        // U() may return null, and only a non-null scope gets a lambda stored in its d field. The
        // lambda captures the four strings and the caller's original changed value, not dirty.
        e2_2 recomposeScope = restartComposer.U();
        if (recomposeScope != null) {
            final class PortStatusCardRestart extends Lambda implements Function2 {
                public PortStatusCardRestart() {
                    super(2);
                }

                @Override
                public final Object invoke(Object p1, Object p2) {
                    l_2 restartedComposer = (l_2) p1;
                    ((Number) p2).intValue();
                    int flags = hd.c_2.f(changed | 1);
                    PortStatusViews.PortStatusCard(slots, portName, status, textColor, restartedComposer, flags);
                    return Unit.INSTANCE;
                }
            }
            recomposeScope.d = new PortStatusCardRestart();
        }
    }

    /**
     * Has its own key and the same change check as PortStatusCard, and passes colors on as the
     * badge's hex string.
     */
    public static final void PortStatusCardWithColors(final String slots, final String portName, final String status, final String colors, l_2 composer, final int changed) {
        Intrinsics.checkNotNullParameter(slots, "slots");
        Intrinsics.checkNotNullParameter(portName, "portName");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(colors, "colors");
        m_2 restartComposer = composer.r(-1652184825);
        int dirty = changed;
        if ((changed & 14) == 0) {
            dirty |= restartComposer.H(slots) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            dirty |= restartComposer.H(portName) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= restartComposer.H(status) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= restartComposer.H(colors) ? 2048 : 1024;
        }
        if (((dirty & 5851) != 1170) || !restartComposer.u()) {
            // 8190 clears only bit 0 and keeps bits 1 to 12. For example, dirty 1171 becomes 1170,
            // so every group reaching PortStatusCard is already non-zero and it makes no H calls
            // of its own.
            PortStatusCard(slots, portName, status, colors, restartComposer, dirty & 8190);
        } else {
            restartComposer.x();
        }
        e2_2 recomposeScope = restartComposer.U();
        if (recomposeScope != null) {
            final class PortStatusCardWithColorsRestart extends Lambda implements Function2 {
                public PortStatusCardWithColorsRestart() {
                    super(2);
                }

                @Override
                public final Object invoke(Object p1, Object p2) {
                    l_2 restartedComposer = (l_2) p1;
                    ((Number) p2).intValue();
                    int flags = hd.c_2.f(changed | 1);
                    PortStatusViews.PortStatusCardWithColors(slots, portName, status, colors, restartedComposer, flags);
                    return Unit.INSTANCE;
                }
            }
            recomposeScope.d = new PortStatusCardWithColorsRestart();
        }
    }

    /**
     * Shows the animation from RawRes.loading. Its visibility is driven by a Boolean state that
     * starts false and is handed to LoadingVisibilityEffect. The body is skipped only for changed
     * == 0 with u() true, and PortStatusCard calls it with 0.
     */
    public static final void LoadingIndicator(int changed, l_2 composer) {
        m_2 restartComposer = composer.r(-1215539247);
        if (changed == 0 && restartComposer.u()) {
            restartComposer.x();
        } else {
            int loading = RawRes.loading;
            s8.f_2 spec = new s8.f_2(loading);
            restartComposer.f(-1248473602);
            s8.m_2 onRetry = new s8.m_2(3, null);
            Context context = (Context) restartComposer.g(v0_2.b_4);
            restartComposer.f(1388713922);
            // The result state is rebuilt when H(spec) reports a change or nothing is stored yet.
            // spec is a new s8.f_2 on every pass, so whether that counts as a change is left to H.
            boolean specChanged = restartComposer.H(spec);
            Object rememberedResult = restartComposer.h();
            Object empty = l_2.a_2.a;
            q3_2 policy = q3_2.a;
            if (specChanged || rememberedResult == empty) {
                rememberedResult = al.c_2.f(new s8.a_2(), policy);
                restartComposer.C(rememberedResult);
            }
            q1_2 resultState = (q1_2) rememberedResult;
            restartComposer.S(false);
            restartComposer.f(1388714213);
            // Keyed on both spec and the fixed cache key string. The non-short-circuit | makes
            // both H calls run on every pass, even when the first already returned true.
            boolean keyChanged = restartComposer.H(spec) | restartComposer.H("__LottieInternalDefaultCacheKey__");
            Object rememberedTask = restartComposer.h();
            if (keyChanged || rememberedTask == empty) {
                rememberedTask = s8.o_2.b(context, spec, "__LottieInternalDefaultCacheKey__", true);
                restartComposer.C(rememberedTask);
            }
            q0 compositionTask = (q0) rememberedTask;
            restartComposer.S(false);
            // Keyed on spec and the cache key. The effect's n_2 receives onRetry, the context,
            // spec, the "fonts/" and ".ttf" strings, the cache key and resultState.
            q1.v0_2.b(spec, "__LottieInternalDefaultCacheKey__",
                    new n_2(onRetry, context, spec, null, "fonts/", ".ttf", "__LottieInternalDefaultCacheKey__", resultState, null),
                    restartComposer);
            s8.a_2 stateValue = (s8.a_2) resultState.getValue();
            restartComposer.S(false);
            restartComposer.I(954772790);
            Object rememberedVisible = restartComposer.h();
            if (rememberedVisible == empty) {
                // Created once, starting false; in this method it is only read, for the animation
                // call below.
                rememberedVisible = al.c_2.f(Boolean.FALSE, policy);
                restartComposer.C(rememberedVisible);
            }
            q1_2 visible = (q1_2) rememberedVisible;
            restartComposer.S(false);
            Unit effectKey = Unit.INSTANCE;
            restartComposer.I(954772862);
            Object rememberedEffect = restartComposer.h();
            if (rememberedEffect == empty) {
                rememberedEffect = new LoadingVisibilityEffect(visible, null);
                restartComposer.C(rememberedEffect);
            }
            Function2 effect = (Function2) rememberedEffect;
            restartComposer.S(false);
            // The key is the constant Unit.INSTANCE, so it never differs between passes. The
            // effect lambda stored above is the same instance each time.
            q1.v0_2.c(effectKey, effect, restartComposer);
            androidx.compose.animation.a_2.b((Boolean) visible.getValue(), null, null, null, null, LoadingContent.content,
                    restartComposer, 196608, 30);
        }
        e2_2 recomposeScope = restartComposer.U();
        if (recomposeScope != null) {
            recomposeScope.d = new LoadingIndicatorLambda(changed);
        }
    }

    /**
     * Shows the text in a card topped by a close icon. A Boolean state starting true is remembered
     * once and passed to CloseHeader, whose icon sets it to false.
     */
    public static final void TextCard(String text, l_2 composer, int changed) {
        Intrinsics.checkNotNullParameter(text, "text");
        m_2 restartComposer = composer.r(357227344);
        int dirty = changed;
        if ((changed & 14) == 0) {
            dirty |= restartComposer.H(text) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            // The second group has no argument behind it: d(true) is checked on a constant, giving
            // 32 or 16.
            dirty |= restartComposer.d(true) ? 32 : 16;
        }
        // 91 keeps bit 0 and two bits of each of the two groups, and 18 is 2+16. Drawing is
        // skipped only when H(text) and d(true) both gave their false bits, bit 0 is clear and u()
        // is true.
        if (((dirty & 91) != 18) || !restartComposer.u()) {
            restartComposer.I(-969045256);
            Object remembered = restartComposer.h();
            if (remembered == l_2.a_2.a) {
                remembered = al.c_2.f(Boolean.TRUE, q3_2.a);
                restartComposer.C(remembered);
            }
            q1_2 showCard = (q1_2) remembered;
            restartComposer.S(false);
            j_2.a_2 modifierCompanion = j_2.a_2.n;
            float topPadding = Dimens.mediumPadding;
            // The same mediumPadding value is used both as a padding value and as the argument to
            // h1.f_2.a for the card shape.
            n1.f_2.a(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.f(modifierCompanion,
                    0.0F, topPadding, 0.0F, 0.0F, 13), Dimens.smallPadding), k0_2.g, s1_2.a), h1.f_2.a(topPadding), null,
                    n1.b_2.a(62, 2), null, y1.b_2.b(1475334722, new CloseHeader(text, showCard), restartComposer),
                    restartComposer, 196614, 20);
        } else {
            restartComposer.x();
        }
        e2_2 recomposeScope = restartComposer.U();
        if (recomposeScope != null) {
            // TextCardLambda keeps the text and the caller's original changed value for the
            // repeated call.
            recomposeScope.d = new TextCardLambda(text, changed);
        }
    }
}
