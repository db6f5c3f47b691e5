package app.avatar

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import app.ui.support.FileUtils
import net.zallerel.driver.app.ui.main.fragment.update_profile.avatar_preview.AvatarPreviewFragment

/**
 * The gallery result of AvatarPreviewFragment: the picked image is copied to a file whose path goes to
 * the view model. A null Uri, or one that yields no file, leaves the view model's path unchanged.
 * The Kotlin form of the app's half of AvatarUriSelectionListener.java; R8 merged a CameraX
 * capture-session callback (its `apply`) into that class, and camera-camera2 holds that one.
 */
class AvatarUriSelectionListener(private val owner: AvatarPreviewFragment) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(uri: Uri?) {
        if (uri == null) return
        val imageFile = FileUtils.uriToFile(owner.requireContext(), uri) ?: return
        // Read the same way as in the activity-result path: missing arguments count as false.
        val isFromCamera = owner.arguments?.getBoolean("PARAM_IS_FROM_CAMERA", false) ?: false
        owner.getViewModelOwner().setPath(imageFile.absolutePath, isFromCamera)
    }
}
