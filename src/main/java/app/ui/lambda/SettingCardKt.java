/*
 * Lays out a settings card with a header (icon and name) and two option boxes, each holding a text
 * and a switch, all tied to one l1_2 toggle state. It fills six three-bit change slots in dirty
 * and skips the body when every argument is unchanged. The two switches receive !isSet and isSet,
 * so they always show opposite values. Their click lambdas, ScreenStateLambda id 0 and
 * ComputeMembersLambda id 0, pass Boolean.FALSE and Boolean.TRUE to toggleState.u. Finally it
 * stores a SettingCardUpdater that can call the card again with the same values.
 */
package app.ui.lambda;

import a0.a2_2;

import app.ui.input.v0_2;

import androidx.compose.foundation.layout.FillElement;

import b3.c0_2$a;
import b3.g_2$a_2$a;
import b3.g_2$a_2$b;
import b3.g_2$a_2$c;
import b3.g_2$a_2$d;

import com.google.android.play.core.assetpacks.e0_2;

import d1.c_2$g;
import app.ui.actions.l0_2;
import app.ui.actions.n0;

import app.graphics.k0_2;
import app.graphics.s1_2;

import j3.a0_2;

import n1.d0_2;
import n1.f0_2;
import n1.o0_2;

import q1.e2_2;
import q1.r3_2;
import q1.x1_2;

import z0.l1_2;

public final class SettingCardKt {
    public static final void SettingCard(
            boolean isSet, String name, int iconRes, String firstOption, String secondOption,
            l1_2 toggleState, q1.l_2 composer, int changed) {
        ol.k_2.g("name", name);
        q1.m_2 settingCard = composer.r(-701150991);

        // The slots are isSet 0xe, name 0x70, iconRes 0x380, firstOption 0x1c00, secondOption
        // 0xe000 and toggleState 0x70000. Each slot left unset becomes its higher marker when the
        // check returns true, and its lower marker otherwise.
        int dirty = changed;
        dirty |= (changed & 0xe) == 0 ? (settingCard.d(isSet) ? 4 : 2) : 0;
        dirty |= (changed & 0x70) == 0 ? (settingCard.H(name) ? 32 : 16) : 0;
        dirty |= (changed & 0x380) == 0 ? (settingCard.j(iconRes) ? 256 : 128) : 0;
        dirty |= (changed & 0x1c00) == 0 ? (settingCard.H(firstOption) ? 2048 : 1024) : 0;
        dirty |= (changed & 57344) == 0 ? (settingCard.H(secondOption) ? 16384 : 8192) : 0;
        dirty |= (changed & 458752) == 0 ? (settingCard.n(toggleState) ? 131072 : 65536) : 0;
        // Skip when no argument changed
        if ((0x5b6db & dirty) == 74898 && settingCard.u()) {
            settingCard.x();
        } else {
            c2.j_2.a_2 fullMod = c2.j_2.a_2.n;
            c2.j_2 rowMod = e0_2.a(fullMod, 0);
            c2.j_2 padTop = androidx.compose.foundation.layout.c_2.f(
                    rowMod, 0, 0, 0, uu.b_2.e, 7
            );
            c2.j_2 rowBg = androidx.compose.foundation.a_2.a(
                    padTop, k0_2.d, s1_2.a
            );
            c2.j_2 col = rowBg.k(androidx.compose.foundation.layout.d_2.a);
            c2.j_2 rowCol = androidx.compose.foundation.layout.c_2.b(
                    a1.m_2.a(
                            col, uu.b_2.h,
                            uu.a_2.f,
                            h1.f_2.a(uu.b_2.j)
                    ), uu.b_2.e
            );
            // Four nodes follow: the outer card, then inside it the header box and one box per
            // option. Each node is opened by t() and closed by a later S(true).
            d1.o_2 rowBoxPolicy = d1.m_2.a(
                    d1.c_2.b, c2.b_2.a_2.l, settingCard, 0
            );
            int density = settingCard.P;
            // At every node, density is written only when settingCard.O is true or settingCard.h()
            // differs from the value read from settingCard.P.
            x1_2 localMap = settingCard.O();
            c2.j_2 rowBoxMod = c2.h_2.b(rowCol, settingCard);
            b3.g_2.a_5.getClass();
            c0_2$a setBlock = b3.g_2.a_2.b_4;
            settingCard.t();
            if (settingCard.O) {
                settingCard.m(setBlock);
            } else {
                settingCard.A();
            }
            g_2$a_2$b setPolicy = b3.g_2.a_2.e;
            r3_2.q(rowBoxPolicy, setPolicy, settingCard);
            g_2$a_2$d setMap = b3.g_2.a_2.d_4;
            r3_2.q(localMap, setMap, settingCard);
            g_2$a_2$a densityBlock = b3.g_2.a_2.f;
            if (settingCard.O || !ol.k_2.b(settingCard.h(), density)) {
                i1.a_2.b(density, settingCard, density, densityBlock);
            }
            g_2$a_2$c setModifier = b3.g_2.a_2.c_4;
            r3_2.q(rowBoxMod, setModifier, settingCard);
            c2.j_2 iconMod = androidx.compose.foundation.layout.c_2.c(
                    fullMod, uu.b_2.c,
                    uu.b_2.c
            ).k(androidx.compose.foundation.layout.d_2.a);
            c_2$g align = d1.c_2.a;
            // align is reused for the policies of both option boxes below.
            n0 boxPolicy = l0_2.a(
                    align, settingCard, 54
            );

            int density3 = settingCard.P;
            x1_2 localMap2 = settingCard.O();
            c2.j_2 boxMod = c2.h_2.b(iconMod, settingCard);

            settingCard.t();
            if (settingCard.O) {
                settingCard.m(setBlock);
            } else {
                settingCard.A();
            }
            r3_2.q(boxPolicy, setPolicy, settingCard);
            r3_2.q(localMap2, setMap, settingCard);
            if (settingCard.O || !ol.k_2.b(settingCard.h(), density3)) {
                i1.a_2.b(density3, settingCard, density3, densityBlock);
            }
            r3_2.q(boxMod, setModifier, settingCard);
            c2.j_2 iconPadded = androidx.compose.foundation.layout.d_2.d(
                    fullMod, uu.b_2.l
            );

            // dirty >> 6 & 0xe moves iconRes's slot (bits 7 to 9) into the first-slot position for
            // f3.c_2.a; for example, the unchanged marker 128 becomes 2.
            v0_2.a(
                    f3.c_2.a(iconRes, settingCard, (dirty >> 6 & 0xe)),
                    "", iconPadded, null, null,
                    0.0f, null, settingCard, 440
            );

            // dirty >> 3 & 0xe forwards name's slot in the same way.
            qu.c_2.a(
                    name,
                    0, 0,
                    androidx.compose.foundation.layout.c_2.f(
                            a2_2.f(),
                            uu.b_2.d,
                            0.0f, 0, 0.0f, 14
                    ),
                    0L,
                    settingCard,
                    (dirty >> 3 & 0xe)
            );

            // Closes the header box; the outer node stays open until the final S(true).
            settingCard.S(true);

            FillElement spacer = androidx.compose.foundation.layout.d_2.a;
            // The first option uses uu.a_2.a and uu.a_2.b when isSet is false, and uu.a_2.f and
            // k0_2.d when it is true. The second option reverses this at counterDelta and
            // counterClip, so the two boxes always look opposite.
            long i4 = !isSet ? uu.a_2.a : uu.a_2.f;
            float counterSize = uu.b_2.i;

            float counterCent = uu.b_2.c;
            c2.j_2 base1 = androidx.compose.foundation.layout.c_2.d(
                    spacer, 0, counterCent, 1
            );
            c2.j_2 counterMod = androidx.compose.foundation.a_2.a(
                    a1.m_2.a(
                            base1, uu.b_2.h, i4,
                            h1.f_2.a(counterSize)
                    ), !isSet ? uu.a_2.b : k0_2.d,
                    h1.f_2.a(counterSize)
            );
            float ry = uu.b_2.b;
            float rx = uu.b_2.a;
            c2.j_2 counterPadded = androidx.compose.foundation.layout.c_2.c(
                    counterMod, rx, ry
            );
            n0 counterPolicy = l0_2.a(
                    align, settingCard, 54
            );
            int counterDensity = settingCard.P;
            x1_2 counterMap = settingCard.O();
            c2.j_2 counterContent = c2.h_2.b(counterPadded, settingCard);
            settingCard.t();
            if (settingCard.O) {
                settingCard.m(setBlock);
            } else {
                settingCard.A();
            }
            r3_2.q(counterPolicy, setPolicy, settingCard);
            r3_2.q(counterMap, setMap, settingCard);
            if (settingCard.O || !ol.k_2.b(settingCard.h(), counterDensity)) {
                i1.a_2.b(counterDensity, settingCard, counterDensity, densityBlock);
            }
            r3_2.q(counterContent, setModifier, settingCard);
            c2.j_2 counterMod2 = androidx.compose.foundation.layout.c_2.f(
                    a2_2.f(),
                    12,
                    0.0f, 0, 0.0f, 14
            );
            // dirty >> 9 & 0xe forwards firstOption's slot (bits 10 to 12).
            qu.c_2.a(
                    firstOption, 0, 0, counterMod2, 0L,
                    settingCard, (dirty >> 9 & 0xe)
            );
            d0_2 counterColors = new d0_2(
                    uu.a_2.a,
                    k0_2.c, k0_2.c, k0_2.c
            );
            settingCard.I(2071944917);
            // Only toggleState's slot is tested, and 131072 is its higher marker. Each option
            // lambda captures only toggleState, and both caches below use this same test.
            int counterSize2 = dirty & 458752;
            boolean counterSize3 = (counterSize2 == 131072);
            Object counterSize4 = settingCard.h();
            Object counterSize5 = q1.l_2.a_2.a;
            // The first option clears the toggle state
            if (counterSize3 || counterSize4 == counterSize5) {
                // Rebuilt when toggleState's slot holds 131072 or the cached value equals
                // q1.l_2.a_2.a; otherwise the object from settingCard.h() is reused.
                counterSize4 = new ScreenStateLambda(0, toggleState);
                settingCard.C(counterSize4);
            }
            nl.a_2 counterSize6 = (nl.a_2) counterSize4;
            settingCard.S(false);

            // !isSet is computed here, so no slot bits are forwarded for it, only the fixed 24576
            // (0x6000).
            f0_2.a(
                    !isSet,
                    counterSize6,
                    null, false, counterColors, null,
                    settingCard, 24576
            );

            settingCard.S(true);

            float counterOff = uu.b_2.a;
            c2.j_2 counterBase = androidx.compose.foundation.layout.c_2.d(
                    spacer, 0.0f, counterCent, 1
            );
            long counterDelta = isSet ? uu.a_2.a : uu.a_2.f;
            c2.j_2 counterOverlay = a1.m_2.a(
                    counterBase, uu.b_2.h,
                    counterDelta, h1.f_2.a(counterSize)
            );
            long counterClip = isSet ? uu.a_2.b : k0_2.d;
            c2.j_2 base2 = androidx.compose.foundation.a_2.a(
                    counterOverlay, counterClip,
                    h1.f_2.a(counterSize)
            );
            c2.j_2 counterBase3 = androidx.compose.foundation.layout.c_2.c(
                    base2, counterOff, ry
            );

            n0 counterHook = l0_2.a(
                    align, settingCard, 54
            );
            int counterSeek = settingCard.P;
            x1_2 counterRepeat = settingCard.O();
            c2.j_2 counterFrame = c2.h_2.b(counterBase3, settingCard);
            settingCard.t();

            if (settingCard.O) {
                settingCard.m(setBlock);
            } else {
                settingCard.A();
            }

            r3_2.q(counterHook, setPolicy, settingCard);
            r3_2.q(counterRepeat, setMap, settingCard);
            if (settingCard.O || !ol.k_2.b(settingCard.h(), counterSeek)) {
                i1.a_2.b(counterSeek, settingCard, counterSeek, densityBlock);
            }
            r3_2.q(counterFrame, setModifier, settingCard);

            a0_2 counterLabel = uu.d_2.c;
            long counterLabel1 = k0_2.b;
            c2.j_2 counterTextMod = androidx.compose.foundation.layout.c_2.f(
                    a2_2.f(), 12, 0.0f, 0, 0.0f, 14
            );
            // dirty >> 12 & 0xe forwards secondOption's slot (bits 13 to 15) into the first-slot
            // position, combined with the fixed 0x180.
            o0_2.a(
                    secondOption, counterTextMod, counterLabel1, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, counterLabel, settingCard,
                    (dirty >> 12 & 0xe) | 0x180, 1572864, 65528
            );

            d0_2 counterEnable = new d0_2(
                    c4.a_2.e(4280860095L),
                    k0_2.c, k0_2.c, k0_2.c
            );
            settingCard.I(2071946388);
            boolean counterClass = (counterSize2 == 131072);
            Object counterRemove = settingCard.h();
            // The second option sets the toggle state
            if (counterClass || counterRemove == counterSize5) {
                counterRemove = new ComputeMembersLambda(0, toggleState);
                settingCard.C(counterRemove);
            }
            nl.a_2 counterFreeze = (nl.a_2) counterRemove;
            settingCard.S(false);

            // isSet is passed as given, so its slot (dirty & 0xe) goes along with the fixed
            // 0x6000.
            f0_2.a(
                    isSet,
                    counterFreeze,
                    null, false, counterEnable, null,
                    settingCard, (dirty & 0xe) | 0x6000
            );

            // The first S(true) closes the second option box, and the second closes the outer card
            // node opened before the header.
            settingCard.S(true);
            settingCard.S(true);
        }

        // Reached on both the skip path and the full path; when its B runs, the stored
        // SettingCardUpdater calls SettingCard with these same arguments.
        e2_2 settingCardScope = settingCard.U();
        if (settingCardScope != null) {
            settingCardScope.d = new SettingCardUpdater(
                    isSet, name, iconRes, firstOption, secondOption, toggleState, changed
            );
        }
    }
}
