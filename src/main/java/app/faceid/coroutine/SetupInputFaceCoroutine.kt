/*
 * Loads the bitmap named by the intent's "avatar" extra and shows it in an enrollment fragment, or
 * shows an error toast if loading throws. The loading runs in the calling coroutine. Fragment and
 * toast work are sent to the activity's lifecycleScope, which runs on the main thread and is
 * cancelled when the activity is destroyed.
 */
package app.faceid.coroutine

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.enroll.EnrollFragment
import app.resources2.ResourceIds
import app.util2.BitmapLoader
import kotlinx.coroutines.launch
import net.zallerel.driver.app.ui.faceid.EnrollActivity
import toast.ToastDialog

suspend fun setupInputFaceCoroutine(intent: Intent?, activity: EnrollActivity) {
    val fileName = intent?.getStringExtra("avatar")
    // Both a missing intent and a missing or empty extra end here without any UI change.
    if (fileName.isNullOrEmpty()) {
        return
    }
    try {
        // Any Exception thrown here skips the fragment and goes to the toast branch.
        val inputBitmap = BitmapLoader.loadBitmap(fileName, activity)
        activity.lifecycleScope.launch {
            activity.run {
                val re = EnrollFragment(inputBitmap, this, false)
                supportFragmentManager.beginTransaction().apply {
                    add(ResourceIds.container, re, "ENROLL")
                    // The add still commits after the activity state is saved, so it can be lost
                    // if the activity is later restored.
                    commitAllowingStateLoss()
                }
            }
        }
    } catch (throwable: java.lang.Exception) {
        activity.lifecycleScope.launch {
            // The message text is looked up by key in the activity's strings map.
            ToastDialog(
                subTitle = activity.strings["face_invalid_input_bitmap"]
            ).showInActivity(activity)
        }
    }
}
