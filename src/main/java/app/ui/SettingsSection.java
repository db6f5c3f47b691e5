/*
 * Composable row that shows a settings icon and a label. It packs each argument's change state
 * into flags, then either skips or emits a row node. It caches two MainActionLambda instances, one
 * for the row click and one for the icon click, and both run onClick. A
 * SettingsSectionRecomposeLambda holding the same arguments is attached at the end so the call can
 * be repeated with bit 0 set.
 */
package app.ui;

import app.R;
import app.observers.SettingsLambda;
import app.style.Dimens;
import app.text.AppText;

import b3.c0_2$a;
import b3.g_2$a_2$a;

import com.google.android.play.core.assetpacks.e0_2;

import app.ui.actions.l0_2;
import app.ui.actions.n0;

import n1.s_2;

import nl.Function0;

import ol.Intrinsics;

import q1.ComposerImpl;
import q1.Composer;
import q1.e2_2;
import q1.r3_2;
import q1.x1_2;

public final class SettingsSection {
    
    public static final void SettingsSection(String str, long startColor, long endColor, SettingsLambda onClick, int index, c2.j_2 modifier2, Composer composer, int changed) {
        int resolvedChanged;
        Intrinsics.g("modifier", modifier2);
        ComposerImpl composerImpl = composer.r(-1883489120);
        // Each argument owns a three-bit slot in changed: str 14, startColor 112, endColor 896,
        // onClick 7168, index 57344, modifier 458752. An empty slot is filled from the composer
        // with 4 or 2 for the first slot, and with the same pattern shifted for the others.
        if ((changed & 14) == 0) {
            resolvedChanged = (composerImpl.H(str) ? 4 : 2) | changed;
        } else {
            resolvedChanged = changed;
        }
        if ((changed & 112) == 0) {
            resolvedChanged |= composerImpl.k(startColor) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            resolvedChanged |= composerImpl.k(endColor) ? 256 : 128;
        }
        // 24576 (8192 | 16384) fills index's slot so that, while bit 32768 is clear, index matches
        // the skip test.
        int changedFlags = ((changed & 7168) == 0 ? resolvedChanged | (composerImpl.n(onClick) ? 2048 : 1024) : resolvedChanged) | 24576;
        if ((458752 & changed) == 0) {
            changedFlags |= composerImpl.H(modifier2) ? 131072 : 65536;
        }
        // 374491 keeps bit 0 and the lowest and highest bit of all six slots. The body is skipped
        // only when these bits equal 74898, that is 2, 16, 128, 1024, 8192 and 65536, one per
        // slot, and composerImpl.u() is true.
        if ((374491 & changedFlags) == 74898 && composerImpl.u()) {
            composerImpl.x();
        } else {
            c2.j_2 modifier = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.d_2.b(modifier2.k(androidx.compose.foundation.layout.d_2.a),
                    Dimens.rowHeight), endColor, h1.f_2.a(Dimens.cornerRadius));
            composerImpl.I(-1371464893);
            int onClickChanged = changedFlags & 7168;
            // The row action is rebuilt when onClick's slot reads 2048 or the cached value is
            // Composer.a_2.a; otherwise the earlier MainActionLambda is reused.
            boolean rowChanged = onClickChanged == 2048;
            Object next = composerImpl.h();
            Object obj = Composer.a_2.a;
            if (rowChanged || next == obj) {
                next = new MainActionLambda(0, onClick);
                composerImpl.C(next);
            }
            Function0 function0 = (Function0) next;
            composerImpl.S(false);
            c2.j_2 modifier2_ = androidx.compose.foundation.d_2.b(modifier, function0);
            n0 rememberBoxMeasurePolicy = l0_2.a(d1.c_2.c, composerImpl, 54);
            int compositeKeyHash = composerImpl.P;
            x1_2 compositionLocalMap = composerImpl.O();
            c2.j_2 publicMapToMod = c2.h_2.b(modifier2_, composerImpl);
            b3.g_2.a_5.getClass();
            c0_2$a lambda = b3.g_2.a_2.b_4;
            composerImpl.t();
            if (composerImpl.O) {
                composerImpl.m(lambda);
            } else {
                composerImpl.A();
            }
            r3_2.q(rememberBoxMeasurePolicy, b3.g_2.a_2.e, composerImpl);
            r3_2.q(compositionLocalMap, b3.g_2.a_2.d_4, composerImpl);
            g_2$a_2$a lambda4 = b3.g_2.a_2.f;
            if (composerImpl.O || !Intrinsics.b(composerImpl.h(), compositeKeyHash)) {
                i1.a_2.b(compositeKeyHash, composerImpl, compositeKeyHash, lambda4);
            }
            r3_2.q(publicMapToMod, b3.g_2.a_2.c_4, composerImpl);
            c2.j_2 modifier2_1 = e0_2.a(androidx.compose.foundation.layout.d_2.d(c2.j_2.a_2.n, Dimens.iconSize), 0.0F);
            composerImpl.I(-1781272991);
            boolean iconChanged = onClickChanged == 2048;
            Object next2 = composerImpl.h();
            if (iconChanged || next2 == obj) {
                // The icon's action invokes onClick like the row; its cache is keyed on onClick.
                next2 = new MainActionLambda(0, onClick);
                composerImpl.C(next2);
            }
            Function0 function02 = (Function0) next2;
            composerImpl.S(false);
            c2.j_2 modifier22 = androidx.compose.foundation.d_2.b(modifier2_1, function02);
            s_2.a(f3.c_2.a(R.drawable.ic_setting_demo, composerImpl, 0), modifier22, 0L, composerImpl, 56);
            // Label flags: changedFlags & 14 passes str's slot through, and 3072 fills the fourth
            // slot. (changedFlags << 9) & 57344 moves startColor's slot to the fifth, so 32
            // becomes 16384, matching startColor's position in the call.
            AppText.Label(str, 0, 0,
                    androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.d_2.j(), Dimens.smallPadding, 0.0F,
                    0.0F, 0.0F, 14), startColor, composerImpl, changedFlags & 14 | 3072 | changedFlags << 9 & 57344, 6);
            composerImpl.S(true);
            index = 0;
        }
        e2_2 endRestartGroup = composerImpl.U();
        if (endRestartGroup != null) {
            endRestartGroup.d = new SettingsSectionRecomposeLambda(str, startColor, endColor, onClick, index, modifier2, changed);
        }
    }
}
