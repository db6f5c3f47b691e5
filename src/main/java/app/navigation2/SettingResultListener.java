package app.navigation2;

import al.Unit;

import android.os.Bundle;

import net.zallerel.driver.app.ui.main.fragment.setting.SettingFragment;

import nl.Function2;

import ol.Intrinsics;
import ol.Lambda;

public final class SettingResultListener extends Lambda implements Function2 {

    public final SettingFragment fragment;

    public SettingResultListener(SettingFragment settingFragment) {
        super(2);
        this.fragment = settingFragment;
    }

    @Override
    public final Object invoke(Object requestKey, Object result) {
        Bundle bundle = (Bundle) result;
        Intrinsics.g("<anonymous parameter 0>", (String) requestKey);
        Intrinsics.g("bundle", bundle);
        // Only result code 1 reloads. Other codes, or a missing key, which reads as 0, leave the
        // settings unchanged.
        if (bundle.getInt("PARAM_RESULT_CODE") == 1) {
            this.fragment.reloadSettings();
        }
        return Unit.INSTANCE;
    }
}
