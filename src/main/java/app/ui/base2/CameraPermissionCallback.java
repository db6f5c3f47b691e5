/*
 * Receives the result of a camera permission request and, when the camera permissions are held,
 * starts the scanner setup coroutine for the fragment and its CodeScanner.
 */
package app.ui.base2;

import android.content.Context;

import androidx.lifecycle.LifecycleOwnerKt;

import app.trip.items.PermissionConstants;
import app.ui4.AndroidUtilsKt;

import com.budiyev.android.codescanner.CodeScanner;

import kotlinx.coroutines.BuildersKt;

import java.util.ArrayList;

import com.permissionx.guolindev.callback.RequestCallback;

import kotlin.reflect.KProperty;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class CameraPermissionCallback implements RequestCallback {

    public final Context context;
    public final ScanFragment2 fragment;
    public final CodeScanner codeScanner;

    public CameraPermissionCallback(Context context, ScanFragment2 scan, CodeScanner codeScanner) {
        this.context = context;
        this.fragment = scan;
        this.codeScanner = codeScanner;
    }

    @Override
    public final void onResult(boolean allGranted, java.util.List<String> grantedPermissions, java.util.List<String> deniedPermissions) {
        // Decides with a fresh check against the context, not from the callback's arguments; if
        // the check fails, nothing happens, with no retry or message.
        if (AndroidUtilsKt.arePermissionsGranted(PermissionConstants.CAMERA_PERMISSIONS, this.context)) {
            SetupScanCoroutineKt.setupScanCoroutine(this.fragment, this.codeScanner);
        }
    }
}
