/*
 * Handles the result of an activity launched from the avatar preview screen. Only when the result
 * reports success and the fragment already holds an image path does it pass that path to the view
 * model, together with a camera flag read from the fragment's arguments.
 */
package app.avatar;

import android.os.BaseBundle;

import androidx.activity.result.ActivityResult;

import net.zallerel.driver.app.ui.main.fragment.update_profile.avatar_preview.AvatarPreviewFragment;
import net.zallerel.driver.app.ui.main.fragment.update_profile.avatar_preview.AvatarPreviewViewModel;


import app.ui4.JsonHelpers;
import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;

public final class AvatarPreviewResultListener implements ActivityResultCallback {
    public final AvatarPreviewFragment fragment;

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        AvatarPreviewFragment avatarPreviewFragment = this.fragment;
        Intrinsics.checkNotNullParameter(avatarPreviewFragment, "this$0");
        String imagePath = avatarPreviewFragment.path;
        if (imagePath != null) {
            // -1 is Activity.RESULT_OK. A cancelled result leaves the view model untouched, and so
            // does a missing path.
            if (activityResult.getResultCode() == -1) {
                AvatarPreviewViewModel avatarPreviewViewModelOwner = avatarPreviewFragment.getViewModelOwner();
                BaseBundle arguments = avatarPreviewFragment.getArguments();
                // A missing arguments bundle passes null, and a bundle without the key gives
                // false. Either way the flag falls back to false.
                avatarPreviewViewModelOwner.setPath(imagePath, JsonHelpers.booleanOrDefault(arguments != null ? Boolean.valueOf(arguments.getBoolean("PARAM_IS_FROM_CAMERA", false)) : null, false));
            }
        }
    }

    public AvatarPreviewResultListener(AvatarPreviewFragment avatarPreviewFragment) {
        this.fragment = avatarPreviewFragment;
    }
}
