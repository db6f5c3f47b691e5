/*
 * Two composables written as raw composer calls. TripToggleRow lays out a styled row with a switch
 * and a title, and skips its body when its change bits mark all four arguments unchanged.
 * PersonalizeScreen has no such check and always lays out a header row (back icon and title) above
 * a list filled by ChatListLambda. Each layout node runs t(), then m(setBlock) or A(), then four
 * r3_2.q updates, and is matched by a later S(true). Both methods end by storing a lambda holding
 * their own arguments in the object that U() returns.
 */
package app.ui.lambda;

import a0.a2_2;

import app.support.s_2;

import b3.c0_2$a;
import b3.g_2$a_2$a;
import b3.g_2$a_2$b;
import b3.g_2$a_2$c;
import b3.g_2$a_2$d;

import d1.c_2$h;
import app.ui.actions.l0_2;
import app.ui.actions.n0;

import app.graphics.k0_2;
import app.graphics.s1_2;
import j2.s1_2$a;

import java.util.ArrayList;

import n1.d0_2;
import n1.f0_2;
import n1.o0_2;

import net.zallerel.driver.app.ui.main.view.personalize_setting.PersonalizeFontScaleHandler;

import q1.e2_2;
import q1.r3_2;
import q1.x1_2;

public final class PersonalizeSettingsKt {
    public static final void TripToggleRow(boolean enabled, String title, float scale,
                                           nl.l_2 callbackItem,
                                           q1.l_2 composer, int changed) {
        ol.k_2.g("callbackItem", callbackItem);
        q1.m_2 row = composer.r(-510062677);
        // The slots are enabled 0xe, title 0x70, scale 0x380 and callbackItem 0x1c00. A slot the
        // caller left at zero gets its higher marker (4, 32, 256, 2048) when the check returns
        // true, and its lower one (2, 16, 128, 1024) otherwise.
        int dirty = changed;
        dirty |= (changed & 0xe) == 0 ? (row.d(enabled) ? 4 : 2) : 0;
        dirty |= (changed & 0x70) == 0 ? (row.H(title) ? 32 : 16) : 0;
        dirty |= (changed & 0x380) == 0 ? (row.i(scale) ? 256 : 128) : 0;
        dirty |= (changed & 0x1c00) == 0 ? (row.n(callbackItem) ? 2048 : 1024) : 0;
        // Skip when no argument changed
        if ((dirty & 0x16db) == 1170 && row.u()) {
            row.x();
        } else {
            c2.j_2 rowModifier = androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.d_2.a,
                    0.0f, 8, 1
            );
            long bgColor = k0_2.c;
            s1_2$a shape = s1_2.a;
            c2.j_2 pillModifier = androidx.compose.foundation.a_2.a(
                    a1.m_2.a(rowModifier, 1, bgColor, h1.f_2.a(uu.b_2.e)),
                    k0_2.d, shape
            );
            c2.j_2 rowPadding = androidx.compose.foundation.layout.c_2.b(pillModifier, 16);
            n0 rowPolicy = l0_2.a(
                    d1.c_2.a, row, 54
            );
            int density = row.P;
            x1_2 localMap = row.O();
            c2.j_2 rowMod2 = c2.h_2.b(rowPadding, row);
            b3.g_2.a_5.getClass();
            c0_2$a setBlock = b3.g_2.a_2.b_4;
            row.t();
            if (row.O) {
                row.m(setBlock);
            } else {
                row.A();
            }
            r3_2.q(rowPolicy, b3.g_2.a_2.e, row);
            r3_2.q(localMap, b3.g_2.a_2.d_4, row);
            g_2$a_2$a densityBlock = b3.g_2.a_2.f;
            // Density is written only when row.O is true or row.h() differs from the row.P value
            // read above.
            if (row.O || !ol.k_2.b(row.h(), density)) {
                i1.a_2.b(density, row, density, densityBlock);
            }
            r3_2.q(rowMod2, b3.g_2.a_2.c_4, row);

            d0_2 switchColors = new d0_2(
                    c4.a_2.e(4280860095L),
                    bgColor,
                    bgColor,
                    bgColor
            );
            row.I(1320170449);
            // Set to 1 when callbackItem's slot is 0x800 or scale's slot is 0x100, the higher
            // markers. FloatCallbackLambda captures only those two, so enabled and title never
            // cause a rebuild.
            int state = ((dirty & 0x1c00) == 0x0800 ? 1 : 0)
                    | ((dirty & 0x0380) == 0x0100 ? 1 : 0);
            Object scopeBlock = row.h();
            // Rebuild the click lambda only when the callback or scale changed
            if (state != 0 || scopeBlock == q1.l_2.a_2.a) {
                scopeBlock = new FloatCallbackLambda(callbackItem, scale);
                row.C(scopeBlock);
            }
            nl.a_2 onToggleBlock = (nl.a_2) scopeBlock;
            // Pairs with row.I(1320170449); the cache read and the cache write sit between the two
            // calls.
            row.S(false);

            // dirty & 0xe hands enabled's slot on as the callee's first slot, since enabled is its
            // first argument; 0x6000 is fixed.
            f0_2.a(
                    enabled,
                    onToggleBlock,
                    null, false, switchColors, null, row,
                    (dirty & 0xe) | 0x6000
            );

            // dirty >> 3 & 0x0e moves title's slot down to bits 1 to 3, so an unchanged marker of
            // 16 becomes 2.
            o0_2.a(
                    title,
                    androidx.compose.foundation.layout.c_2.f(
                            a2_2.f(),
                            12, 0.0f, 0.0f, 0.0f, 14
                    ),
                    k0_2.b,
                    s_2.p(14),
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    row,
                    (dirty >> 3 & 0x0e) | 0xd80, 0, 131056
            );
            row.S(true);
        }
        e2_2 toggleRow = row.U();
        if (toggleRow != null) {
            // Set on both the skip path and the full path, using the caller's changed rather than
            // dirty.
            toggleRow.d = new ToggleCardLambda(enabled, title, scale, callbackItem, changed);
        }
    }

    public static final void PersonalizeScreen(
            String title,
            ArrayList items,
            PersonalizeFontScaleHandler callbackItem,
            q1.l_2 composer, int changed) {
        // No dirty value is built here; slot bits are read from changed directly.
        q1.m_2 screen = composer.r(730768736);

        c2.j_2.a_2 fullMod = c2.j_2.a_2.n;
        long bgColor = k0_2.d;
        s1_2$a shape = s1_2.a;
        c2.j_2 bgMod = androidx.compose.foundation.a_2.a(fullMod, bgColor, shape);
        c_2$h startAlign = d1.c_2.b;
        d1.o_2 colPolicy = d1.m_2.a(
                startAlign, c2.b_2.a_2.l, screen, 0
        );
        int density = screen.P;
        x1_2 localMap = screen.O();
        c2.j_2 colMod = c2.h_2.b(bgMod, screen);
        b3.g_2.a_5.getClass();
        c0_2$a setBlock = b3.g_2.a_2.b_4;
        screen.t();
        if (screen.O) {
            screen.m(setBlock);
        } else {
            screen.A();
        }
        g_2$a_2$b setPolicy = b3.g_2.a_2.e;
        r3_2.q(colPolicy, setPolicy, screen);
        g_2$a_2$d setMap = b3.g_2.a_2.d_4;
        r3_2.q(localMap, setMap, screen);
        g_2$a_2$a densityBlock = b3.g_2.a_2.f;
        if (screen.O || !ol.k_2.b(screen.h(), density)) {
            i1.a_2.b(density, screen, density, densityBlock);
        }
        g_2$a_2$c setModifier = b3.g_2.a_2.c_4;
        r3_2.q(colMod, setModifier, screen);
        c2.j_2 inner1 = androidx.compose.foundation.layout.c_2.d(
                androidx.compose.foundation.layout.d_2.b(
                        androidx.compose.foundation.layout.c_2.f(
                                fullMod,
                                0.0f, 16, 0.0f, 0.0f, 13
                        ).k(androidx.compose.foundation.layout.d_2.a),
                        53
                ),
                16, 0.0f, 2
        );

        c2.j_2 cardMod = androidx.compose.foundation.a_2.a(
                inner1, bgColor, shape
        );
        c2.j_2 columnMod = androidx.compose.foundation.layout.c_2.d(
                cardMod, 0.0f, 8, 1
        );

        n0 colPolicy2 = l0_2.a(
                d1.c_2.c, screen, 54
        );
        int density2 = screen.P;
        x1_2 localMap2 = screen.O();
        c2.j_2 colMod2 = c2.h_2.b(columnMod, screen);

        // A second node nests inside the first. Its S(true) follows the title, and the outer
        // node's S(true) follows the list.
        screen.t();
        if (screen.O) {
            screen.m(setBlock);
        } else {
            screen.A();
        }
        r3_2.q(colPolicy2, setPolicy, screen);
        r3_2.q(localMap2, setMap, screen);
        if (screen.O || !ol.k_2.b(screen.h(), density2)) {
            i1.a_2.b(density2, screen, density2, densityBlock);
        }
        r3_2.q(colMod2, setModifier, screen);


        c2.j_2 backPadMod = androidx.compose.foundation.layout.d_2.d(fullMod, 24);
        screen.I(893493200);
        // callbackItem's slot is 0x380. ((changed & 0x380) ^ 0x180) > 256 holds for slot 0 and for
        // 0x200 upward, and only then is screen.H(callbackItem) called; otherwise the lambda is
        // rebuilt only for slot 0x100. For example, slot 0 gives 384, so H decides. Slot 0x80
        // gives 256, which is not above 256, and 0x80 is not 0x100, so the cached lambda is kept.
        int back1 = (changed & 0x380 ^ 0x180) > 256 && screen.H(callbackItem)
                || (changed & 0x180) == 256 ? 1 : 0;
        Object backAction = screen.h();
        if (back1 != 0 || backAction == q1.l_2.a_2.a) {
            backAction = new PersonalizeNavLambda(0, callbackItem);
            screen.C(backAction);
        }
        nl.a_2 onBack = (nl.a_2) backAction;
        screen.S(false);

        c2.j_2 clickback = androidx.compose.foundation.d_2.b(backPadMod, onBack);
        n1.s_2.a(
                f3.c_2.a(to.d_2.ic_back_on_surface_24dp, screen, 0),
                clickback, 0L, screen, 56
        );
        // (changed & 0x0e) forwards title's slot, since title is the first argument of this call.
        o0_2.a(
                title,
                androidx.compose.foundation.layout.c_2.d(
                        a2_2.f(),
                        4, 0.0f, 2
                ),
                0L, s_2.p(20),
                null, null, null, 0L, null,
                new t3.h_2(3),
                0L, 0, false, 0, 0, null, null,
                screen,
                (changed & 0x0e) | 0xc00, 0, 130548
        );
        screen.S(true);

        c2.j_2 sectionMod = androidx.compose.foundation.a_2.a(
                fullMod, bgColor, shape
        );
        c2.j_2 listMod = androidx.compose.foundation.layout.c_2.b(sectionMod, 36).k(
                androidx.compose.foundation.layout.d_2.b
        );

        e1.b_2.a(
                listMod, null, null, false,
                startAlign, c2.b_2.a_2.m, null, false,
                new ChatListLambda(items, 0, callbackItem),
                screen, 221190, 206
        );
        screen.S(true);

        e2_2 screenScope = screen.U();
        if (screenScope != null) {
            // Runs only when U() returns non-null; the lambda holds title, items, callbackItem and
            // changed.
            screenScope.d = new SettingItemLambda(title, items, callbackItem, changed);
        }
    }
}
