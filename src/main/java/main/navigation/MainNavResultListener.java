/*
 * Fragment-result listener that opens the app's system settings page through the captured activity
 * when a result arrives; the request key is only null-checked and the bundle is ignored.
 */
package main.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentResultListener;

import app.ui4.AndroidUtilsKt;
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment;
import kotlin.jvm.internal.Intrinsics;

public final class MainNavResultListener implements FragmentResultListener {
    public final MainNavFragment fragment;
    public final FragmentActivity activity;

    public MainNavResultListener(MainNavFragment MainNavFragment, FragmentActivity FragmentActivity) {
        this.fragment = MainNavFragment;
        this.activity = FragmentActivity;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        // A detached fragment has no activity, so a late result is dropped instead of opening
        // settings through the captured one.
        if (fragment.getActivity() != null) {
            AndroidUtilsKt.openAppSettings(activity);
        }
    }
}
