package main.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentResultListener;

import app.ui4.AndroidUtilsKt;
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment;

/**
 * Opens the app settings screen when a fragment result arrives. The result bundle is never read.
 */
public final class MainNavSettingsResultListener implements FragmentResultListener {
    public final MainNavFragment fragment;
    public final FragmentActivity activity;

    public MainNavSettingsResultListener(MainNavFragment MainNavFragment, FragmentActivity FragmentActivity) {
        this.fragment = MainNavFragment;
        this.activity = FragmentActivity;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        Fragment fragment = this.fragment;
        ol.k_2.g("this$0", fragment);
        FragmentActivity activity = this.activity;
        ol.k_2.g("<anonymous parameter 0>", requestKey);
        // The request key is only null-checked. The settings screen opens only while fragment.i()
        // is non-null.
        if (fragment.i() != null) {
            AndroidUtilsKt.openAppSettings(activity);
        }
    }
}
