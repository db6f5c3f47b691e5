/*
 * Composable top bar with a back icon, a title label and a settings icon in one row node. title,
 * onBackClick and onSettingClick get change slots, while offsetFromStart's slot is forced, and the
 * body is skipped when the masked slots match 1170. The back icon's click runs onBackClick through
 * a cached ScreenActionLambda and the settings icon's click goes through a cached
 * DismissActionLambda. An x_2 built from the arguments is attached at the end.
 */
package app.ui;

import a0.a2_2;

import androidx.compose.foundation.lazy.layout.x_2;

import app.R;
import app.core2.GraphicsLambda;
import app.style.Colors;
import app.style.Dimens;
import app.text.AppText;

import b3.c0_2$a;
import b3.g_2$a_2$a;

import com.google.android.play.core.assetpacks.e0_2;

import app.ui.actions.l0_2;
import app.ui.actions.n0;

import app.graphics.s1_2;

import n1.s_2;

import nl.Function0;

import ol.Intrinsics;

import q1.ComposerImpl;
import q1.Composer;
import q1.e2_2;
import q1.r3_2;
import q1.x1_2;

import trip.ui.TripDelegate;

public final class TripTopBarSection {

    public static final void TripTopBar(String title, GraphicsLambda onBackClick, int offsetFromStart, TripDelegate onSettingClick, Composer composer, int changedFlags) {
        ComposerImpl impl = composer.r(-750097241);
        int resolvedChanged;
        // Slots: title 14, onBackClick 112, offsetFromStart 896, onSettingClick 7168. An empty
        // slot is filled from impl, with 4 or 2 for title.
        if ((changedFlags & 14) == 0) {
            resolvedChanged = (impl.H(title) ? 4 : 2) | changedFlags;
        } else {
            resolvedChanged = changedFlags;
        }
        // 384 (128 | 256) is OR-ed into offsetFromStart's slot, so that slot is never read from
        // impl.
        int flags = ((changedFlags & 112) == 0 ? resolvedChanged | (impl.n(onBackClick) ? 32 : 16) : resolvedChanged) | 384;
        if ((changedFlags & 7168) == 0) {
            flags |= impl.n(onSettingClick) ? 2048 : 1024;
        }
        // 5851 keeps bit 0 and the lowest and highest bit of each of the four slots, and 1170 is 2
        // + 16 + 128 + 1024. Flags of 1170 with impl.u() true skip the body, while a title slot of
        // 4 gives 1172 & 5851 = 1168, so the body runs.
        if ((flags & 5851) == 1170 && impl.u()) {
            impl.x();
        } else {
            c2.j_2.a_2 companion = c2.j_2.a_2.n;
            c2.j_2 modifier = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.d_2.a,
                    Dimens.topBarHeight), Colors.white, s1_2.a), Dimens.horizontalPadding, Dimens.smallPadding);
            n0 withCache = l0_2.a(d1.c_2.c, impl, 54);
            int parentId = impl.P;
            x1_2 compositionLocalMap = impl.O();
            c2.j_2 publicMapToMod = c2.h_2.b(modifier, impl);
            b3.g_2.a_5.getClass();
            c0_2$a lambda2 = b3.g_2.a_2.b_4;
            impl.t();
            if (impl.O) {
                impl.m(lambda2);
            } else {
                impl.A();
            }
            r3_2.q(withCache, b3.g_2.a_2.e, impl);
            r3_2.q(compositionLocalMap, b3.g_2.a_2.d_4, impl);
            g_2$a_2$a lambda3 = b3.g_2.a_2.f;
            if (impl.O || !Intrinsics.b(impl.h(), parentId)) {
                i1.a_2.b(parentId, impl, parentId, lambda3);
            }
            r3_2.q(publicMapToMod, b3.g_2.a_2.c_4, impl);
            float iconSize = Dimens.iconSize;
            c2.j_2 modifier2 = androidx.compose.foundation.layout.d_2.d(companion, iconSize);
            impl.I(1775759242);
            // The back action is rebuilt when onBackClick's slot reads 32 or the cache holds
            // Composer.a_2.a.
            boolean z = (flags & 112) == 32;
            Object next = impl.h();
            Object obj = Composer.a_2.a;
            if (z || next == obj) {
                next = new ScreenActionLambda(0, onBackClick);
                impl.C(next);
            }
            Function0 function0 = (Function0) next;
            impl.S(false);
            c2.j_2 clickEventMap = androidx.compose.foundation.d_2.b(modifier2, function0);
            s_2.a(f3.c_2.a(R.drawable.ic_back_on_surface_24dp, impl, 0), clickEventMap, 0L, impl, 56);
            // flags & 14 hands title's slot to AppText.Label unchanged, since title is also its
            // first argument.
            AppText.Label(title, 0, 3, a2_2.f(), 0L, impl, flags & 14, 18);
            c2.j_2 modifier3 = androidx.compose.foundation.layout.d_2.d(e0_2.a(companion, 0.0F), iconSize);
            impl.I(1775759726);
            // The settings action is rebuilt when onSettingClick's slot reads 2048 or the cache
            // holds Composer.a_2.a.
            boolean z2 = (flags & 7168) == 2048 | (flags & 896) == 256;
            Object next2 = impl.h();
            if (!z2 && next2 != obj) {
                offsetFromStart = 0;
            } else {
                offsetFromStart = 0;
                next2 = new DismissActionLambda(0, onSettingClick);
                impl.C(next2);
            }
            Function0 function02 = (Function0) next2;
            impl.S(false);
            c2.j_2 clickEventMap2 = androidx.compose.foundation.d_2.b(modifier3, function02);
            s_2.a(f3.c_2.a(R.drawable.ic_setting_demo, impl, 0), clickEventMap2, 0L, impl, 56);
            impl.S(true);
        }
        e2_2 scope = impl.U();
        if (scope != null) {
            scope.d = new x_2(title, onBackClick, offsetFromStart, onSettingClick, changedFlags, 1);
        }
    }
}
