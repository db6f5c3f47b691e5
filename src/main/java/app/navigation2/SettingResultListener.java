/*
 * Receives a fragment result as a request key and a Bundle, and has SettingFragment reload its
 * settings when the bundle's PARAM_RESULT_CODE is 1.
 */
package app.navigation2;

import kotlin.Unit;

import android.os.Bundle;

import net.zallerel.driver.app.ui.main.fragment.setting.SettingFragment;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SettingResultListener extends Lambda implements Function2 {

    public final SettingFragment fragment;

    public SettingResultListener(SettingFragment settingFragment) {
        super(2);
        this.fragment = settingFragment;
    }

    @Override
    public final Object invoke(Object requestKey, Object result) {
        Bundle bundle = (Bundle) result;
        Intrinsics.checkNotNullParameter((String) requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // getInt yields 0 for a missing key, so a bundle without the code never triggers a reload.
        if (bundle.getInt("PARAM_RESULT_CODE") == 1) {
            this.fragment.reloadSettings();
        }
        return Unit.INSTANCE;
    }
}
