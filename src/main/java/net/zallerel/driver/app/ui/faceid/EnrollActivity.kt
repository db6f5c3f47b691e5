/*
 * Runs the face-enrollment screen, which starts face capture, shows position hints while it runs,
 * and ends with a success or failure panel. init launches the capture setup on an IO coroutine,
 * copies match thresholds from an already loaded config into BitmapPool, and wires both the back
 * icon and the result button to close the screen. View-model observers fill the strings map that
 * every hint and result label reads from. Capture callbacks report a score to the view model, and
 * they change the UI through lifecycleScope so the views are touched on the main thread.
 */
package net.zallerel.driver.app.ui.faceid

import analytics.tracking.AnalyticsLogger
import android.graphics.Bitmap
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding3.TextRowBinding
import app.faceid.coroutine.setupInputFaceCoroutine
import app.faceid.coroutine.FaceCheckingCoroutine
import app.faceid.coroutine.ObserverDispatch
import kotlinx.coroutines.CoroutineScope
import facecallback.FaceEnrollCallback
import facecallback.FaceHintCallback
import capture.BitmapPool
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.zallerel.driver.app.R
import app.core.queue.asSuccess
import app.ui.view.setDebouncedClickListener

@AndroidEntryPoint
class EnrollActivity : Hilt_EnrollActivity<TextRowBinding>(), FaceEnrollCallback,
    FaceHintCallback {

    override val layoutId: Int = R.layout.activity_enroll
    val viewModel: EnrolViewModel by viewModels()

    override fun createViewModel(): EnrolViewModel = viewModel
    /**
     * Starts empty, so any lookup made before listLanguageLive emits returns null and leaves the
     * label blank.
     */
    @JvmField var strings: Map<String, String> = HashMap()

    companion object {
        const val DEFAULT_INDEX = 0
        // good selects the done/done texts and false selects the error/close texts. The positive
        // button is always shown and the negative one always hidden. isSelected carries the
        // outcome so state-based backgrounds can differ between success and failure.
        private fun showEnrollResult(
            enrollActivity: EnrollActivity,
            binding: TextRowBinding,
            good: Boolean
        ) {
            val resultTitle =
                if (good) enrollActivity.strings["face_enroll_done"]
                else enrollActivity.strings["face_enroll_error"]
            val button =
                if (good) enrollActivity.strings["face_done"]
                else enrollActivity.strings["face_close"]
            binding.valueView.text = resultTitle
            binding.positiveView.apply {
                text = button
                visibility = View.VISIBLE
            }
            binding.negativeView.apply {
                visibility = View.GONE
            }
            binding.valueView.apply {
                visibility = View.VISIBLE
            }
            binding.positiveView.isSelected = good
            binding.valueView.isSelected = good
        }
    }

    override fun init() {
        val intent = intent
        // The activity intent is captured on the main thread first, and the setup itself runs off
        // the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            setupInputFaceCoroutine(intent, this@EnrollActivity)
        }
        // Read once, synchronously; if the config state is not yet a loaded success, BitmapPool
        // keeps whatever thresholds it already had. With matchRate null the match threshold
        // becomes 0.65.
        val config = viewModel.faceIDConfigState.value?.asSuccess()?.data
        //set dung faceid config
        if (config != null) {
            BitmapPool.highThreshold = 0.8F
            BitmapPool.lowThreshold = 0.30F
            BitmapPool.matchThreshold = config.matchRate ?: 0.65F
        }
        // Assumes the binding is already inflated when init runs; otherwise this throws.
        with(binding!!) {
            val icBack = ContextCompat.getDrawable(
                applicationContext,
                R.drawable.ic_back_white_on_surface_24dp
            )
            with(includedFooter!!) {
                ivBack.setImageDrawable(icBack)
                vLine.visibility = View.GONE
                ivBack.setDebouncedClickListener {
                    finish()
                }
            }
            // Closes the screen on either outcome, since the same button is labelled done or
            // close.
            positiveView.setDebouncedClickListener {
                finish()
            }
        }
        viewModel.run {
            // Registered before the ObserverDispatch observer on the same LiveData, so strings is
            // updated before that observer runs.
            listLanguageLive.observe(this@EnrollActivity) {
                strings = it
            }
            // The header and the guidance labels.
            listLanguageLive.observe(this@EnrollActivity, ObserverDispatch(0, this@EnrollActivity)::invoke)
            needCheckInFaceSource.observe(this@EnrollActivity) {
            }
            enrollResult.observe(this@EnrollActivity) {
                showEnrollResult(this@EnrollActivity, binding!!, it)
            }
        }
    }
    /**
     * Only records the score here; no result panel is shown from this callback.
     */
    override fun onBitmapEnrollSuccess(inputBitmap: Bitmap?, bitmapHash: String) {
        viewModel.updateFaceScore("SUCCESS", 99F)
    }

    /**
     * Logs only the hash and whether a bitmap was present, not the bitmap itself.
     */
    override fun onBitmapEnrollError(inputBitmap: Bitmap?, bitmapHash: String) {
        viewModel.updateFaceScore("FAIL", 0F)
        lifecycleScope.launch {
            val enrollActivity = this@EnrollActivity
            val binding = enrollActivity.binding!!
            showEnrollResult(enrollActivity, binding,  false)
        }
        AnalyticsLogger.logAnalytics("ENROLL", "onBitmapEnrollError" to bitmapHash,"inputBitmap" to (inputBitmap != null).toString())
    }

    override fun onBitmapEnrollProgress(inputBitmap: Bitmap?, bitmapHash: String) {
        lifecycleScope.launch {
            showEnrollResult(this@EnrollActivity, binding!!, false)
        }
    }

    /**
     * Records the failure and logs the id without changing what is on screen.
     */
    override fun onEnrollFailed(inputBitmap: Bitmap?, enrollID: String) {
        viewModel.updateFaceScore("FAIL", 0F)
        AnalyticsLogger.logAnalytics("ENROLL", "onEnrollFailed" to enrollID)
    }

    /**
     * A timeout is shown to the user the same way as a failed enrollment.
     */
    override fun onTimeOut() {
        lifecycleScope.launch {
            showEnrollResult(this@EnrollActivity, binding!!, false)
        }
    }

    override fun onFaceMissing() {
        // Hands the missing-face case to FaceCheckingCoroutine, run as the coroutine body with
        // this activity and a null second argument.
        lifecycleScope.launch(block = FaceCheckingCoroutine(this@EnrollActivity, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Each hint callback replaces the title text with one localized string, in a coroutine that is
     * dropped if the activity has already been destroyed.
     */
    override fun onFaceIsTooSmall() {
        lifecycleScope.launch {
            val activity = this@EnrollActivity
            activity.binding!!.titleView.text = activity.strings["face_small"]
        }
    }

    override fun onFaceOutOfCenter() {
        lifecycleScope.launch {
            val activity = this@EnrollActivity
            activity.binding!!.titleView.text = activity.strings["face_position_your_face"]
        }
    }

    override fun onFaceCenter() {
        lifecycleScope.launch {
            val activity = this@EnrollActivity
            activity.binding!!.titleView.text = activity.strings["face_center"]
        }
    }

    override fun onFaceIsTooBig() {
        lifecycleScope.launch {
            val activity = this@EnrollActivity
            activity.binding!!.titleView.text = activity.strings["face_big"]
        }
    }

    override fun onFaceHasMask() {
        lifecycleScope.launch {
            val activity = this@EnrollActivity
            activity.binding!!.titleView.text = activity.strings["face_mask"]
        }
    }

    override fun onFaceNotStraight() {
        lifecycleScope.launch {
            val activity = this@EnrollActivity
            activity.binding!!.titleView.text = activity.strings["face_not_straight"]
        }
    }
}
