/*
 * Handles the result of a camera-permission request. When the fragment still has a context, the
 * request was granted and the camera permissions are confirmed as held, it launches image capture
 * through the fragment's receiveCameraLauncher. It then stores the returned file's absolute path
 * in the fragment's pendingTitle, which ConfirmReceiveCallback reads when the capture result
 * arrives.
 */
package app.confirmreceive.observer;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

import net.zallerel.driver.app.ui.trip.fragment.confirm_receive.ConfirmReceiveFragment;
import net.zallerel.driver.app.ui.trip.fragment.confirm_receive.adapter.CameraViewItem;

import app.trip.items.PermissionConstants;

import app.ui4.AndroidUtilsKt;

// Opens the camera for the item once the camera permissions are granted.
public final class CameraPermissionCallback implements com.permissionx.guolindev.callback.RequestCallback {
    public final ConfirmReceiveFragment fragment;
    public final CameraViewItem item;

    public CameraPermissionCallback(ConfirmReceiveFragment fragment, String[] permissions, CameraViewItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onResult(boolean granted, java.util.List<String> grantedPermissions, java.util.List<String> deniedPermissions) {
        ConfirmReceiveFragment fragment = this.fragment;
        String[] cameraPermissions = PermissionConstants.CAMERA_PERMISSIONS;
        CameraViewItem item = this.item;
        Context context = fragment.getContext();
        // A null context stops everything here, so requireContext below is only reached while the
        // fragment has a context.
        if (context != null && granted && AndroidUtilsKt.arePermissionsGranted(cameraPermissions, context)) {
            Context requiredContext = fragment.requireContext();
            // The file name base is "image" followed by the item id, so id 7 gives "image7".
            String str = "image" + item.getId();
            File cameraFile = app.media.CameraCapture.launchImageCapture(fragment.receiveCameraLauncher, requiredContext, str);
            // A null file or path leaves pendingTitle holding its earlier value.
            if (cameraFile != null) {
                String absolutePath = cameraFile.getAbsolutePath();
                if (absolutePath != null) {
                    fragment.pendingTitle = absolutePath;
                }
            }
        }
    }
}
