package app.avatar;

import android.content.Context;

import androidx.appcompat.widget.j_2;
import androidx.fragment.app.l_2;

import java.io.File;
import java.util.ArrayList;

import net.zallerel.driver.app.ui.main.fragment.update_profile.avatar_preview.AvatarPreviewFragment;

import ol.k_2;

import app.ui4.AndroidUtilsKt;

public final class AvatarPermissionResultListener implements cj.a_2 {
    public final AvatarPreviewFragment fragment;
    public final String[] permissions;
    public final boolean useCamera;

    @Override
    public final void b(boolean allGranted, ArrayList grantedList, ArrayList deniedList) {
        File imageFile;
        String absolutePath;
        AvatarPreviewFragment avatarPreviewFragment = this.fragment;
        k_2.g("this$0", avatarPreviewFragment);
        String[] requested = this.permissions;
        Context context = avatarPreviewFragment.k();
        // allGranted is checked again against the permissions actually held by the current
        // context.
        if (context != null && allGranted && AndroidUtilsKt.arePermissionsGranted(requested, context)) {
            if (this.useCamera) {
                Context requireContext = avatarPreviewFragment.Z();
                imageFile = j_2.p(avatarPreviewFragment.cameraLauncher, requireContext, "image");
                if (imageFile == null) {
                    // A null file leaves the stored path unchanged.
                    return;
                } else {
                    absolutePath = imageFile.getAbsolutePath();
                }
            } else {
                l_2 activityResultLauncher = avatarPreviewFragment.galleryLauncher;
                k_2.g("<this>", activityResultLauncher);
                activityResultLauncher.a("image/*");
                // The picker branch stores no path here.
                return;
            }
        } else {
            return;
        }
        if (absolutePath != null) {
            // Stored so that the later activity result can pass this path to the view model.
            avatarPreviewFragment.path = absolutePath;
        }
    }

    public AvatarPermissionResultListener(AvatarPreviewFragment avatarPreviewFragment, String[] requested, boolean useCamera) {
        this.fragment = avatarPreviewFragment;
        this.permissions = requested;
        this.useCamera = useCamera;
    }
}
