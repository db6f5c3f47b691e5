package app.scan;

import androidx.compose.foundation.lazy.layout.r0_2;

import app.trip.items.PermissionConstants;

import app.ui4.AndroidUtilsKt;

import dk.g_2;

import java.util.ArrayList;

import net.zallerel.driver.app.ui.trip.fragment.scan_qr.ScanFragment;

import ol.k_2;

/**
 * Starts scanner setup only when arePermissionsGranted reports CAMERA_PERMISSIONS as granted;
 * otherwise nothing happens, and there is no retry or message.
 */
public final class ScanPermissionCallback implements cj.a_2 {
    public final ScanFragment fragment;
    public final com.budiyev.android.codescanner.a_2 codeScanner;

    public final g_2 context;

    public ScanPermissionCallback(g_2 context, ScanFragment fragment, com.budiyev.android.codescanner.a_2 codeScanner) {
        this.context = context;
        this.fragment = fragment;
        this.codeScanner = codeScanner;
    }

    @Override
    public final void b(boolean allGranted, ArrayList grantedList, ArrayList deniedList) {
        g_2 componentContextWrapper = context;
        ScanFragment scanFragment = fragment;
        k_2.g("this$0", scanFragment);
        com.budiyev.android.codescanner.a_2 scanner = codeScanner;
        // the camera permissions are checked again instead of trusting the callback flags
        ArrayList<String> permissions = PermissionConstants.CAMERA_PERMISSIONS;
        if (AndroidUtilsKt.arePermissionsGranted(permissions, componentContextWrapper)) {
            // Setup runs as a coroutine on the scope taken from scanFragment.q().
            io.f_2.c(r0_2.f(scanFragment.q()), null, null, new ScanFragmentSetupScanCoroutine(scanFragment, scanner, null), 3);
        }
    }
}
