/*
 * Handles the outcome of a camera permission request for OptionPhotoBottomSheet. When the request
 * reports success and every permission in the array is granted, it launches image capture and
 * stores the capture file's absolute path in sourceKey, which the activity result handler reads
 * once capture returns. Otherwise it shows a confirm dialog built from localized strings in the
 * photo view model's text map. It returns without effect when the fragment has no context or the
 * text map has no value yet.
 */
package photo.option;

import android.content.Context;

import app.ui4.AndroidUtilsKt;

import app.resources2.DrawableRes;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;


import net.zallerel.driver.base.ui.ConfirmDialogHost;
import kotlin.jvm.internal.Intrinsics;

public final class CameraPermissionCallback implements com.permissionx.guolindev.callback.RequestCallback {
    public final OptionPhotoBottomSheet fragment;
    public final String[] permissions;

    public CameraPermissionCallback(OptionPhotoBottomSheet fragment, String[] strArr) {
        this.fragment = fragment;
        this.permissions = strArr;
    }

    @Override
    public final void onResult(boolean z, java.util.List<String> arrayList, java.util.List<String> arrayList2) {
        OptionPhotoBottomSheet fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        String[] permissions = this.permissions;
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        // The text map is checked before the grant test, so even a granted request does nothing
        // until the map has loaded.
        Map<String, String> map = fragment.getPhotoViewModel().getTextMap().getValue();
        if (map == null) {
            return;
        }
        if (z && AndroidUtilsKt.arePermissionsGranted(permissions, context)) {
            Context requiredContext = fragment.requireContext();
            // A null file means capture was not started, and sourceKey keeps whatever value it
            // held before.
            File it = app.media.CameraCapture.launchImageCapture(fragment.permissionLauncher, requiredContext, "imageName");
            if (it != null) {
                String path = it.getAbsolutePath();
                if (path != null) {
                    fragment.sourceKey = path;
                    return;
                }
                return;
            }
            return;
        }
        // Reached both when the request failed and when it reported success but a permission is
        // still not granted.
        final int permissionErrorIcon = DrawableRes.img_permission_camera;
        // Missing keys become empty strings so the dialog still appears, only with blank text.
        String q = map.get("permission_alertpopupcamera_title");
        if (q == null) {
            q = "";
        }
        String q2 = map.get("permission_alertpopupcamera_des");
        if (q2 == null) {
            q2 = "";
        }
        String q3 = map.get("permission_alertpopupclose_btn");
        if (q3 == null) {
            q3 = "";
        }
        String q4 = map.get("permission_alertpopupopensetting_btn");
        if (q4 == null) {
            q4 = "";
        }
        // ShowDialog for permission error.
        ConfirmDialogHost.ConfirmDialogDefaults.showSimpleConfirm(
                fragment,
                "PARAM_KEY_REQUEST_CAMERA",
                null,
                permissionErrorIcon,
                q,
                q2,
                q3,
                q4,
                8);
    }
}
