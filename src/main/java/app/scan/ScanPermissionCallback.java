/*
 * Handles the answer to a camera permission request for ScanFragment. When every camera permission
 * is now held, it starts the scan setup coroutine in the fragment's view lifecycle scope;
 * otherwise it does nothing. The fragment's context wrapper is kept only for the permission check.
 */
package app.scan;

import androidx.lifecycle.LifecycleOwnerKt;

import app.trip.items.PermissionConstants;

import app.ui4.AndroidUtilsKt;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import java.util.ArrayList;

import net.zallerel.driver.app.ui.trip.fragment.scan_qr.ScanFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class ScanPermissionCallback implements com.permissionx.guolindev.callback.RequestCallback {
    public final ScanFragment fragment;
    public final com.budiyev.android.codescanner.CodeScanner codeScanner;

    public final FragmentContextWrapper context;

    public ScanPermissionCallback(FragmentContextWrapper context, ScanFragment fragment, com.budiyev.android.codescanner.CodeScanner codeScanner) {
        this.context = context;
        this.fragment = fragment;
        this.codeScanner = codeScanner;
    }

    @Override
    public final void onResult(boolean allGranted, java.util.List<String> grantedList, java.util.List<String> deniedList) {
        FragmentContextWrapper componentContextWrapper = context;
        ScanFragment scanFragment = fragment;
        Intrinsics.checkNotNullParameter(scanFragment, "this$0");
        // A scanner captured at construction time; the coroutine started below receives this same
        // instance.
        com.budiyev.android.codescanner.CodeScanner scanner = codeScanner;
        // the camera permissions are checked again instead of trusting the callback flags
        String[] permissions = PermissionConstants.CAMERA_PERMISSIONS;
        if (AndroidUtilsKt.arePermissionsGranted(permissions, componentContextWrapper)) {
            // The lambda ignores its scope and passes its continuation to setupScanCoroutine, with
            // the same fragment and scanner. The scope cancels it when the view is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(scanFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ScanFragmentSetupScanCoroutineKt.setupScanCoroutine(scanFragment, scanner, cont));
        }
    }
}
