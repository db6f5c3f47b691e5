/*
 * Handles the result of a runtime permission request made from the avatar preview screen. If every
 * requested permission was granted and still checks as granted against the fragment's context, it
 * either starts a camera capture into a file and stores that file's absolute path on the fragment,
 * or opens the gallery picker. A refusal, a fragment with no context, or a capture that returns no
 * file ends the call and changes nothing.
 */
package app.avatar;

import android.content.Context;

import app.media.CameraCapture;
import androidx.activity.result.ActivityResultLauncher;

import java.io.File;
import java.util.ArrayList;

import net.zallerel.driver.app.ui.main.fragment.update_profile.avatar_preview.AvatarPreviewFragment;


import app.ui4.AndroidUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AvatarPermissionResultListener implements com.permissionx.guolindev.callback.RequestCallback {
    public final AvatarPreviewFragment fragment;
    public final String[] permissions;
    public final boolean useCamera;

    @Override
    public final void onResult(boolean allGranted, java.util.List<String> grantedList, java.util.List<String> deniedList) {
        File imageFile;
        String absolutePath;
        AvatarPreviewFragment avatarPreviewFragment = this.fragment;
        Intrinsics.checkNotNullParameter(avatarPreviewFragment, "this$0");
        String[] requested = this.permissions;
        Context context = avatarPreviewFragment.getContext();
        // The callback's flag and a fresh check of the requested array must both pass. A null
        // context means the fragment is not attached, so returning here keeps requireContext below
        // from throwing.
        if (context != null && allGranted && AndroidUtilsKt.arePermissionsGranted(requested, context)) {
            if (this.useCamera) {
                Context requireContext = avatarPreviewFragment.requireContext();
                imageFile = CameraCapture.launchImageCapture(avatarPreviewFragment.cameraLauncher, requireContext, "image");
                if (imageFile == null) {
                    return;
                } else {
                    absolutePath = imageFile.getAbsolutePath();
                }
            } else {
                ActivityResultLauncher activityResultLauncher = avatarPreviewFragment.galleryLauncher;
                Intrinsics.checkNotNullParameter(activityResultLauncher, "<this>");
                activityResultLauncher.launch("image/*");
                return;
            }
        } else {
            return;
        }
        if (absolutePath != null) {
            // AvatarPreviewResultListener reads this field when the activity result arrives. The
            // path is therefore stored right after the capture is launched, ahead of that result.
            avatarPreviewFragment.path = absolutePath;
        }
    }

    public AvatarPermissionResultListener(AvatarPreviewFragment avatarPreviewFragment, String[] requested, boolean useCamera) {
        this.fragment = avatarPreviewFragment;
        this.permissions = requested;
        this.useCamera = useCamera;
    }
}
