/*
 * Checks SelectImageViewModel's confirm button for a cancel reason whose proof method is ANY_TYPE.
 * With a camera photo but no upload, the button shows the translated label but stays disabled.
 * Once an upload path is set, it turns enabled. The button state is merged on coroutines, so the
 * test polls for it.
 */
package net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.image

import android.os.Looper
import net.zallerel.driver.base.entity.CancelReason
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SelectImageViewModelTest {

    /** The button state once [check] holds (the merges run on coroutines), or the last one seen. */
    private fun SelectImageViewModel.awaitButton(check: (SelectImageViewModel.ButtonInfo?) -> Boolean): SelectImageViewModel.ButtonInfo? {
        // Up to 100 rounds 50 ms apart, about five seconds, each draining the main looper first.
        // If the check never holds, the last value is returned so the assertion fails on it.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check(buttonInfo.value)) return buttonInfo.value
            Thread.sleep(50)
        }
        return buttonInfo.value
    }

    @Test
    fun anyTypeReasonNeedsAPhotoAndAnUploadBeforeConfirming() {
        val model = SelectImageViewModel()
        // An observer keeps the LiveData active, so its merged value is actually computed.
        model.buttonInfo.observeForever {}
        model.sendText(mapOf("confirmexpress_confirm_btn" to "Confirm"))
        model.cancelReason.value = CancelReason(id = 7001, powMediaMethod = "ANY_TYPE")
        // Only the first of the three slots holds a path, with no upload yet.
        model.cameraImages.value = arrayListOf("/cache/image1.jpg", "", "")

        assertFalse(model.awaitButton { it?.text == "Confirm" }!!.enabled)

        model.uploadImages.value = arrayListOf("/cache/upload0.jpg", "", "")
        assertTrue(model.awaitButton { it?.enabled == true }!!.enabled)
    }
}
