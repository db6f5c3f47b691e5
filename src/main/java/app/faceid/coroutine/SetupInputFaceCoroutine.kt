package app.faceid.coroutine

import android.content.Intent
import androidx.lifecycle.LifecycleOwnerKt
import app.enroll.EnrollFragment
import app.resources2.ResourceIds
import app.util2.BitmapLoader
import kotlinx.coroutines.launch
import net.zallerel.driver.app.ui.faceid.EnrollActivity
import toast.ToastDialog

suspend fun setupInputFaceCoroutine(intent: Intent?, activity: EnrollActivity) {
    val fileName = intent?.getStringExtra("avatar")
    // With no avatar file name there is no image to enrol from.
    if (fileName.isNullOrEmpty()) {
        return
    }
    try {
        val inputBitmap = BitmapLoader.loadBitmap(fileName, activity)
        LifecycleOwnerKt.getLifecycleScope(activity).launch {
            activity.run {
                val re = EnrollFragment(inputBitmap, this, false)
                androidx.fragment.app.a_2(supportFragmentManager).apply {
                    d(ResourceIds.container, re, "ENROLL")
                    f(true)
                }
            }
        }
    } catch (throwable: java.lang.Exception) {
        LifecycleOwnerKt.getLifecycleScope(activity).launch {
            ToastDialog(
                subTitle = activity.strings["face_invalid_input_bitmap"]
            ).showInActivity(activity)
        }
    }
}
