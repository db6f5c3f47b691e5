package avatar

import app.avatar.uploadAvatar
import net.zallerel.driver.app.ui.main.fragment.update_profile.avatar_preview.AvatarPreviewViewModel

/** The avatar upload (app/avatar/AvatarUploadCoroutine.kt) under the name AvatarPreviewFragment imports. */
suspend fun AvatarPreviewViewModel.uploadAvatarAsync() = uploadAvatar()
