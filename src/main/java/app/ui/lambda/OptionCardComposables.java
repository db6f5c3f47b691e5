/*
 * Draws a bordered card with a header row (icon and name) and two selectable option rows. The
 * first row is marked selected when fraction is exactly 1.0f and the second when it is exactly
 * 1.2f; any other value leaves both unselected. Clicking the first row calls onChange with 1.0f
 * through OptionSelectLambda, and the second calls it with 1.2f through TripViewModelStoreLambda,
 * so the caller must pass the new value back in as fraction. When every argument is unchanged the
 * body is skipped, and the restart lambda reruns OptionCard with the same arguments.
 */
package app.ui.lambda;

import a0.a2_2;

import app.ui.input.v0_2;

import androidx.compose.foundation.layout.FillElement;

import app.style.Colors;
import app.style.Dimens;
import app.style.TextStyles;

import app.ui.callbacks.TripMarkerCallback;

import b3.c0_2$a;
import b3.g_2$a_2$a;
import b3.g_2$a_2$b;
import b3.g_2$a_2$c;
import b3.g_2$a_2$d;

import c2.Modifier;

import compose.text.ComposeTextUtilsKt;

import d1.c_2$g;
import app.ui.actions.l0_2;
import app.ui.actions.n0;

import app.graphics.k0_2;
import app.graphics.s1_2;

import j3.a0_2;

import n1.d0_2;
import n1.f0_2;
import n1.o0_2;

import nl.Function0;

import ol.Intrinsics;

import q1.Composer;
import q1.ComposerImpl;
import q1.e2_2;
import q1.r3_2;
import q1.x1_2;

import ui.compose.text.TextComponentsKt;

public final class OptionCardComposables {
    /**
     * changed holds three bits per parameter, starting at bit 1: fraction uses mask 14, name 112,
     * icon 896, title 7168, subtitle 57344 and onChange 458752. A slot left at zero is resolved
     * below by asking the composer.
     */
    public static final void OptionCard(float fraction, String name, int icon, String title, String subtitle, TripMarkerCallback onChange, Composer composer, int changed) {
        Intrinsics.g("name", name);
        ComposerImpl startRestartGroup = composer.startRestartGroup(1341414169);
        // Compose change flags for each parameter
        int dirty;
        // Each check writes the lower value (2, 16, 128 and so on) when the composer reports the
        // argument unchanged, and the doubled value (4, 32, 256 and so on) when it changed. A slot
        // the caller already filled is kept as passed.
        if ((changed & 14) == 0) {
            dirty = (startRestartGroup.changed(fraction) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= startRestartGroup.changed(name) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= startRestartGroup.changed(icon) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= startRestartGroup.changed(title) ? 2048 : 1024;
        }
        if ((57344 & changed) == 0) {
            dirty |= startRestartGroup.changed(subtitle) ? 16384 : 8192;
        }
        // onChange is compared by instance, not by equality. The value 131072 marks it as new, and
        // that slot is tested again below to decide whether the click lambdas must be rebuilt.
        int flags = (changed & 458752) == 0 ? dirty | (startRestartGroup.changedInstance(onChange) ? 131072 : 65536) : dirty;
        // 74898 is the sum of the six unchanged values 2+16+128+1024+8192+65536. 374491 keeps
        // those bits plus bit 0 and each slot's top bit. The body is therefore skipped only when
        // every argument reads as unchanged, bit 0 is clear and the composer allows skipping.
        if ((flags & 374491) == 74898 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion.n;
            float cardSpacing = Dimens.cardSpacing;
            // The card modifier is built in this order: bottom spacing of cardSpacing, the default
            // background, fill, a rounded accent border, then cardSpacing again through c_2.b.
            // Reordering would change which layers the border and padding wrap.
            Modifier bottomPadded = androidx.compose.foundation.layout.c_2.f(companion, 0.0f, 0.0f, 0.0f, cardSpacing, 7);
            long defaultBackground = k0_2.d;
            Modifier withBackground = androidx.compose.foundation.a_2.a(bottomPadded, defaultBackground, s1_2.a);
            FillElement fillElement = androidx.compose.foundation.layout.d_2.a;
            Modifier filled = withBackground.then(fillElement);
            float borderWidth = Dimens.borderWidth;
            long borderColor = Colors.accent;
            Modifier cardModifier = androidx.compose.foundation.layout.c_2.b(a1.m_2.a(filled, borderWidth, borderColor, h1.f_2.a(Dimens.cornerRadius)), cardSpacing);
            d1.o_2 cardMeasurePolicy = d1.m_2.a(d1.c_2.b, c2.b_2.a_2.l, startRestartGroup, 0);
            int cardKeyHash = startRestartGroup.compoundKeyHash;
            x1_2 cardLocalMap = startRestartGroup.O();
            Modifier cardMaterialized = c2.h_2.b(cardModifier, startRestartGroup);
            b3.g_2.a_5.getClass();
            c0_2$a constructor = b3.g_2.a_2.b_4;
            // The card, the header and both option rows repeat the same node steps. Create a node
            // with the shared constructor while inserting, or reuse the existing one otherwise.
            // Then hand over the measure policy, local map, key hash and modifier through the same
            // setter objects, in that order.
            startRestartGroup.startReusableNode();
            if (startRestartGroup.inserting) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            g_2$a_2$b setMeasurePolicy = b3.g_2.a_2.e;
            r3_2.q(cardMeasurePolicy, setMeasurePolicy, startRestartGroup);
            g_2$a_2$d setLocalMap = b3.g_2.a_2.d_4;
            r3_2.q(cardLocalMap, setLocalMap, startRestartGroup);
            g_2$a_2$a setKeyHash = b3.g_2.a_2.f;
            // The key hash is recorded only on insertion, or when the remembered value differs
            // from the current compoundKeyHash.
            if (startRestartGroup.inserting || !Intrinsics.areEqual(startRestartGroup.rememberedValue(), Integer.valueOf(cardKeyHash))) {
                ComposeTextUtilsKt.recordGroup(cardKeyHash, startRestartGroup, cardKeyHash, setKeyHash);
            }
            g_2$a_2$c setModifier = b3.g_2.a_2.c_4;
            r3_2.q(cardMaterialized, setModifier, startRestartGroup);
            // Header row: icon and name
            float contentPadding = Dimens.contentPadding;
            // The header row uses contentPadding on both axes and fills the card's width; its
            // policy comes from the shared arrangement d1.c_2.a.
            Modifier headerModifier = androidx.compose.foundation.layout.c_2.c(companion, contentPadding, contentPadding).then(fillElement);
            c_2$g arrangement = d1.c_2.a;
            n0 headerMeasurePolicy = l0_2.a(arrangement, startRestartGroup, 54);
            int headerKeyHash = startRestartGroup.compoundKeyHash;
            x1_2 headerLocalMap = startRestartGroup.O();
            Modifier headerMaterialized = c2.h_2.b(headerModifier, startRestartGroup);
            startRestartGroup.startReusableNode();
            if (startRestartGroup.inserting) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            r3_2.q(headerMeasurePolicy, setMeasurePolicy, startRestartGroup);
            r3_2.q(headerLocalMap, setLocalMap, startRestartGroup);
            if (startRestartGroup.inserting || !Intrinsics.areEqual(startRestartGroup.rememberedValue(), Integer.valueOf(headerKeyHash))) {
                ComposeTextUtilsKt.recordGroup(headerKeyHash, startRestartGroup, headerKeyHash, setKeyHash);
            }
            r3_2.q(headerMaterialized, setModifier, startRestartGroup);
            Modifier iconModifier = androidx.compose.foundation.layout.d_2.d(companion, Dimens.iconSize);
            // (flags >> 6) & 14 moves icon's slot (bits 7 to 9) down into the first-parameter
            // position, so f3.c_2.a sees whether icon changed. The empty string is passed as the
            // image text.
            v0_2.a(f3.c_2.a(icon, startRestartGroup, (flags >> 6) & 14), "", iconModifier, null, null, 0.0f, null, startRestartGroup, 440);
            // In the same way, (flags >> 3) & 14 forwards name's change bits to HeadlineText.
            TextComponentsKt.HeadlineText(name, 0, 0, androidx.compose.foundation.layout.c_2.f(a2_2.f(), Dimens.titlePadding, 0.0f, 0.0f, 0.0f, 14), 0L,
                    startRestartGroup, (flags >> 3) & 14);
            startRestartGroup.S(true);
            // Option selected when fraction is 1.0
            Modifier firstOptionBase = androidx.compose.foundation.layout.c_2.d(fillElement, 0.0f, contentPadding, 1);
            // Both option rows test fraction with exact float equality, so a value such as
            // 1.0000001f selects neither. The selected row gets a Colors.background border over
            // Colors.selectedBackground; the other gets an accent border over the default
            // background.
            long firstBorderColor = fraction == 1.0f ? Colors.background : borderColor;
            float optionCorner = Dimens.cornerSmall;
            Modifier firstOptionModifier = androidx.compose.foundation.a_2.a(a1.m_2.a(firstOptionBase, borderWidth, firstBorderColor, h1.f_2.a(optionCorner)),
                    fraction == 1.0f ? Colors.selectedBackground : defaultBackground, h1.f_2.a(optionCorner));
            float verticalPadding = Dimens.verticalPadding;
            float horizontalPadding = Dimens.horizontalPadding;
            Modifier firstOptionPadded = androidx.compose.foundation.layout.c_2.c(firstOptionModifier, horizontalPadding, verticalPadding);
            n0 firstMeasurePolicy = l0_2.a(arrangement, startRestartGroup, 54);
            int firstKeyHash = startRestartGroup.compoundKeyHash;
            x1_2 firstLocalMap = startRestartGroup.O();
            Modifier firstMaterialized = c2.h_2.b(firstOptionPadded, startRestartGroup);
            startRestartGroup.startReusableNode();
            if (startRestartGroup.inserting) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            r3_2.q(firstMeasurePolicy, setMeasurePolicy, startRestartGroup);
            r3_2.q(firstLocalMap, setLocalMap, startRestartGroup);
            if (startRestartGroup.inserting || !Intrinsics.areEqual(startRestartGroup.rememberedValue(), Integer.valueOf(firstKeyHash))) {
                ComposeTextUtilsKt.recordGroup(firstKeyHash, startRestartGroup, firstKeyHash, setKeyHash);
            }
            r3_2.q(firstMaterialized, setModifier, startRestartGroup);
            Modifier firstTextBase = a2_2.f();
            float firstTextStart;
            // Both option texts start 12 units in and share this one value.
            float secondTextStart = firstTextStart = 12;
            TextComponentsKt.HeadlineText(title, 0, 0, androidx.compose.foundation.layout.c_2.f(firstTextBase, firstTextStart, 0.0f, 0.0f, 0.0f, 14), 0L,
                    startRestartGroup, (flags >> 9) & 14);
            boolean firstSelected = fraction == 1.0f;
            long selectedColor;
            long unselectedColor;
            // The first row's d0_2 colours put Colors.background first and k0_2.c in the other
            // three places; the second row reuses unselectedColor.
            d0_2 firstColors = new d0_2(selectedColor = Colors.background, unselectedColor = k0_2.c, unselectedColor, unselectedColor);
            startRestartGroup.I(-2129823744);
            int onChangeFlags = flags & 458752;
            // The click lambda is rebuilt only when onChange changed (its slot is exactly 131072)
            // or nothing has been remembered yet. Otherwise the same instance survives
            // recomposition.
            int firstChanged = onChangeFlags == 131072 ? 1 : 0;
            Object firstRemembered = startRestartGroup.rememberedValue();
            Object empty = Composer.Companion.Empty;
            if (firstChanged != 0 || firstRemembered == empty) {
                firstRemembered = new OptionSelectLambda(0, onChange);
                startRestartGroup.updateRememberedValue(firstRemembered);
            }
            Function0 firstOnClick = (Function0) firstRemembered;
            startRestartGroup.S(false);
            // Example: with fraction 1.2f, firstSelected is false here and secondSelected below is
            // true. Clicking this row calls onChange(1.0f); once the caller passes 1.0f back, the
            // selection swaps.
            f0_2.a(firstSelected, firstOnClick, null, false, firstColors, null, startRestartGroup, 24576);
            startRestartGroup.S(true);
            // Option selected when fraction is 1.2
            float secondHorizontalPadding = Dimens.horizontalPadding;
            // The second row mirrors the first, with 1.2f as its selected value. Its border uses
            // selectedColor, which is the same Colors.background as in the first row.
            Modifier secondOptionModifier = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.a_2.a(a1.m_2.a(androidx.compose.foundation.layout.c_2.d(fillElement,
                    0.0f, contentPadding, 1), borderWidth, fraction == 1.2f ? selectedColor : borderColor, h1.f_2.a(optionCorner)),
                    fraction == 1.2f ? Colors.selectedBackground : defaultBackground, h1.f_2.a(optionCorner)), horizontalPadding, verticalPadding);
            n0 secondMeasurePolicy = l0_2.a(arrangement, startRestartGroup, 54);
            int secondKeyHash = startRestartGroup.compoundKeyHash;
            x1_2 secondLocalMap = startRestartGroup.O();
            Modifier secondMaterialized = c2.h_2.b(secondOptionModifier, startRestartGroup);
            startRestartGroup.startReusableNode();
            if (startRestartGroup.inserting) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            r3_2.q(secondMeasurePolicy, setMeasurePolicy, startRestartGroup);
            r3_2.q(secondLocalMap, setLocalMap, startRestartGroup);
            if (startRestartGroup.inserting || !Intrinsics.areEqual(startRestartGroup.rememberedValue(), Integer.valueOf(secondKeyHash))) {
                ComposeTextUtilsKt.recordGroup(secondKeyHash, startRestartGroup, secondKeyHash, setKeyHash);
            }
            r3_2.q(secondMaterialized, setModifier, startRestartGroup);
            a0_2 optionStyle = TextStyles.optionLabel;
            long textColor = k0_2.b;
            // Unlike the title, the subtitle is drawn by o0_2.a in TextStyles.optionLabel with
            // colour k0_2.b; (flags >> 12) & 14 forwards subtitle's change bits.
            o0_2.a(subtitle, androidx.compose.foundation.layout.c_2.f(a2_2.f(), secondTextStart, 0.0f, 0.0f, 0.0f, 14), textColor, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, optionStyle, startRestartGroup, ((flags >> 12) & 14) | 384, 1572864, 65528);
            boolean secondSelected = fraction == 1.2f;
            d0_2 secondColors = new d0_2(c4.a_2.e(4280860095L), unselectedColor, unselectedColor, unselectedColor);
            startRestartGroup.I(-2129822225);
            int secondChanged = onChangeFlags == 131072 ? 1 : 0;
            Object secondRemembered = startRestartGroup.rememberedValue();
            if (secondChanged != 0 || secondRemembered == empty) {
                // TripViewModelStoreLambda kind 0 reports 1.2f to onChange, the counterpart of the
                // OptionSelectLambda kind 0 used by the first row.
                secondRemembered = new TripViewModelStoreLambda(0, onChange);
                startRestartGroup.updateRememberedValue(secondRemembered);
            }
            Function0 secondOnClick = (Function0) secondRemembered;
            startRestartGroup.S(false);
            f0_2.a(secondSelected, secondOnClick, null, false, secondColors, null, startRestartGroup, 24576);
            startRestartGroup.S(true);
            startRestartGroup.S(true);
        }
        // When a restart scope is returned, it gets a lambda that reruns OptionCard with the
        // original arguments and changed flags.
        e2_2 endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.d = new OptionCardContentLambda(fraction, name, icon, title, subtitle, onChange, changed);
        }
    }
}
