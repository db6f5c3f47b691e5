/*
 * Runs a face check-in screen: init places FaceCheckFragment in the container, applies match
 * thresholds from the view model's face config to BitmapPool, and observes the view model's texts,
 * result state and failure events. The fragment's guidance callbacks from ICheckInCallback set
 * title or result labels from the texts map. Timeouts, spoof events and failed check-ins report
 * "FAIL" and open the failure panel through showResult(false). Every UI write dereferences binding
 * with !!, so callbacks must not arrive before the binding exists.
 */
package net.zallerel.driver.app.ui.faceid

import android.graphics.Bitmap
import android.view.View
import analytics.tracking.AnalyticsLogger
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.core.queue.ApiResultUtils
import app.enroll.FaceCheckFragment
import app.faceid.coroutine.CenterFaceCapturedCoroutine
import app.faceid.coroutine.ObserverCallback
import app.faceid.coroutine.ViewBinder
import app.resources2.DrawableRes
import app.resources2.LayoutRes
import app.resources2.ResourceIds
import app.ui.binding3.ResultBaseBinding
import app.ui.view.setDebouncedClickListener
import checkin.ICheckInCallback
import dagger.hilt.android.AndroidEntryPoint
import capture.BitmapPool
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import toast.ToastDialog

@AndroidEntryPoint
class CheckingActivity :
    Hilt_CheckingActivity<ResultBaseBinding>(), ICheckInCallback {

    override val layoutId: Int = LayoutRes.activity_checkin
    val viewModel: CheckInViewModel by viewModels()
    /**
     * Starts empty, so any label set before it is filled, or from a missing key, receives null
     * text.
     */
    @JvmField var texts: Map<String, String> = HashMap()

    override fun createViewModel(): CheckInViewModel = viewModel

    override fun onFaceIsTooBig() {
        // lifecycleScope runs the block on the main thread and drops it once the activity's
        // lifecycle is destroyed.
        lifecycleScope.launch {
            binding!!.titleText.text = texts["face_big"]
        }
    }

    override fun onFaceIsTooSmall() {
        lifecycleScope.launch {
            binding!!.titleText.text = texts["face_small"]
        }
    }

    override fun onFaceOutOfCenter() {
        lifecycleScope.launch {
            // Unlike the other guidance callbacks, this one writes resultText rather than
            // titleText.
            binding!!.resultText.text = texts["face_position_your_face"]
        }
    }

    override fun onFaceCenter() {
        lifecycleScope.launch {
            binding!!.titleText.text = texts["face_center"]
        }
    }

    override fun onFaceHasMask() {
        lifecycleScope.launch {
            binding!!.titleText.text = texts["face_mask"]
        }
    }

    override fun onTimeOut() {
        lifecycleScope.launch {
            // The failure is reported with an empty second argument before the failure panel is
            // shown.
            viewModel.sendCheckinResult("FAIL", "")
            binding!!.showResult(false)
        }
    }

    override fun onPreviewReady() {
        lifecycleScope.launch(block = CenterFaceCapturedCoroutine(this@CheckingActivity, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onCheckinSuccess(checkinBitmap: Bitmap, checkinImageName: String) {
        // The bitmap and image name are not passed on; the spoof coroutine receives only this
        // activity.
        lifecycleScope.launch(block = CheckingSpoofCoroutine(this@CheckingActivity, null) as suspend CoroutineScope.() -> Unit)
    }

    fun reportCheckinFailed(checkinBitmap: Bitmap, checkinImageName: String) {
        // Reports the failure before logging, unlike onCheckinFailed, which shows no result panel
        // itself.
        viewModel.sendCheckinResult("FAIL", "")
        AnalyticsLogger.logAnalytics(
            "CHECKIN", "onCheckinFailed" to checkinImageName,
            "checkinBitmap" to (checkinBitmap.toString().isNotEmpty()).toString()
        )
    }

    override fun onFaceNotStraight() {
        lifecycleScope.launch {
            binding!!.titleText.text = texts["face_not_straight"]
        }
    }

    fun onCheckinFailed(log: String) {
        lifecycleScope.launch {
            ToastDialog(
                12,
                texts["face_spoof"],
                true
            ).showInActivity(this@CheckingActivity)
        }
        // Runs right away, so the event is logged before the launched toast appears.
        AnalyticsLogger.logAnalytics("CHECKIN", "onCheckinFailed" to log)
    }


    override fun init() {
        binding!!.saveText.setDebouncedClickListener { finish() }
        binding!!.apply {
            headerBinding.apply {
                ivBack.setImageDrawable(
                    ContextCompat.getDrawable(applicationContext, DrawableRes.ic_back_white_on_surface_24dp)
                )
                ivBack.setDebouncedClickListener {
                    finish()
                }
                vLine.visibility = View.GONE
            }
        }

        // The config is read once here; if it is null or not a success, BitmapPool keeps its
        // current thresholds.
        val config = viewModel.faceConfig.value
        config?.apply {
            ApiResultUtils.asSuccess(this)?.let {
                val value = it.data
                value?.let {
                    BitmapPool.highThreshold = 0.8f
                    BitmapPool.lowThreshold = 0.3f
                    // A missing matchRate falls back to 0.65, while the high and low thresholds
                    // are fixed at 0.8 and 0.3.
                    BitmapPool.matchThreshold = value.matchRate ?: 0.65f
                }
            }
        }
        val checkInFragment = FaceCheckFragment()
        supportFragmentManager.beginTransaction().apply {
            replace(ResourceIds.container, checkInFragment, "CHECKIN")
        }.commitAllowingStateLoss()

        viewModel.run {
            // The texts, the header and the guidance labels.
            listLanguageLive.observe(this@CheckingActivity, ViewBinder(0, this@CheckingActivity)::invoke)
            // The backend's answer to the check-in: the result shown and handed back to the caller.
            resultState.observe(this@CheckingActivity, ObserverCallback(this, 0, this@CheckingActivity)::invoke)
            spoofFailedEvent.observe(this@CheckingActivity) { string ->
                if (string != null) {
                    onCheckinFailed(string)
                    binding!!.showResult(false)
                }
            }
            checkinFailedEvent.observe(this@CheckingActivity) {
                // The pair carries the captured bitmap first and its image name second.
                it?.let { pair ->
                    reportCheckinFailed(pair.first, pair.second)
                    binding!!.showResult(false)
                }
            }
        }

    }

    companion object {
        /**
         * Lets callers outside the class reach the private extension; with(activity) supplies the
         * receiver the extension needs.
         */
        @JvmStatic
        fun showResult(activity: CheckingActivity, binding: ResultBaseBinding, isSuccess: Boolean) =
            with(activity) { binding.showResult(isSuccess) }
    }

    /**
     * isSelected mirrors the outcome, so selected-state styling follows it; false, for example,
     * shows "face_close" and "face_checkin_failed".
     */
    private fun ResultBaseBinding.showResult(isSuccess: Boolean) {
        descText.visibility = View.VISIBLE
        saveText.visibility = View.VISIBLE
        saveText.isSelected = isSuccess
        descText.isSelected = isSuccess
        if (isSuccess) {
            saveText.text = texts["face_done"]
            descText.text = texts["face_checkin_success"]
        } else {
            saveText.text = texts["face_close"]
            descText.text = texts["face_checkin_failed"]
        }
    }
}
