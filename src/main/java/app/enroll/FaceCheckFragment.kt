/*
 * Turns camera face events into guidance and a single check-in result. Each detection or loss is
 * passed through a FaceStateTracker, and the step it returns decides which CheckingActivity
 * callback runs. A centered face that passes validation is stored in BitmapPool, and faceCaptured
 * blocks later frames. After one second a coroutine either compares the face with a vector saved
 * in shared preferences or reports success directly. BitmapPool is shared state: onViewCreated
 * sets its session id, resetOverlay clears its images, and the capture job reads them back after
 * the wait.
 */
package app.enroll

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tracking.FaceStateTracker
import net.zallerel.driver.app.ui.faceid.CheckingActivity
import capture.BitmapPool
import capture.CaptureStep
import detection.Face
import validation.FaceValidator
import logging.DetectionLog

class FaceCheckFragment : BaseCheckFragment() {

    /** The check-in screen that holds this fragment (it is made again with no arguments when restored). */
    val activity get() = requireActivity() as CheckingActivity

    /**
     * Every event below goes through transition on this tracker, so its state decides which
     * guidance is shown; onCameraReset sets currentStep directly instead.
     */
    val faceStateTracker = FaceStateTracker(1)
    /**
     * This timer is cancelled and started again together on view creation and camera reset. It is
     * cancelled alone when a capture starts or the view is destroyed.
     */
    val trackingTimeout = FaceTrackingTimer(this)
    /**
     * This is overwritten by every onFaceDetected call before the faceCaptured check. The delayed
     * job therefore reads the value from the latest frame, not necessarily the frame that started
     * the capture.
     */
    var isVectorCheck = false
    /**
     * This handle to the delayed processing coroutine lets onDestroyView cancel it during the
     * wait; it is null before any capture and after the view is destroyed.
     */
    var faceJob: Job? = null

    /**
     * This marks tracking as lost without calling transition, and it cancels the timer before
     * starting it so the count begins again from the reset.
     */
    override fun onCameraReset() {
        faceStateTracker.currentStep = CaptureStep.FACE_TRACKING_LOST
        cameraReset = true
        trackingTimeout.cancel()
        trackingTimeout.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ensure all overlays are reset on view creation
        resetOverlay()
        // Start tracking timeout
        trackingTimeout.cancel()
        trackingTimeout.start()
        // Each new view starts a fresh log session id; the same id is later Base64-encoded and
        // sent with the check-in outcome.
        BitmapPool.chkIndex = DetectionLog.newSessionId()
        startCamera()
        previewView.post {
        }
    }

    /**
     * faceCaptured is cleared here so that a recreated view accepts frames again. The pending job
     * is cancelled before the base class tears the view down.
     */
    override fun onDestroyView() {
        trackingTimeout.cancel()
        faceJob?.cancel()
        faceJob = null
        faceCaptured = false
        super.onDestroyView()
    }

    /**
     * The Triple holds the best capture step, the preview frame and an optional centered crop. A
     * capture can start only while slot 0 of BitmapPool.images is empty.
     */
    override fun onFaceDetected(
        detectionResult: Triple<CaptureStep?, Bitmap, Bitmap?>,
        face: Face,
        isVectorCheck: Boolean
    ) {
        this.isVectorCheck = isVectorCheck
        if (faceCaptured) return // đã xử lý face rồi, bỏ qua làm việc cam mới

        val (bestCaptureStep, previewBitmap, centerFace) = detectionResult

        // A null step ends handling before the tracker sees it, which leaves the tracker's state
        // unchanged.
        val nStep = bestCaptureStep ?: return
        // The branches below are chosen by the step the tracker returns, not by the raw step.
        val step = faceStateTracker.transition(nStep)

        if (BitmapPool.images[0] == null) {
            // Start validation when face is centered
            if (step == CaptureStep.FACE_CENTER) {
                // onFaceCenter runs whatever the validation result is. Any result other than VALID
                // leaves the frame unused, so the next centered frame is tried.
                val validate = faceValidator.validate(face)
                activity.onFaceCenter()
                when (validate) {
                    FaceValidator.Result.VALID -> {
                        // Face is valid, proceed
                        BitmapPool.images[0] = previewBitmap
                        BitmapPool.centerFaceBitmap = centerFace

                        // Filling slot 0 and setting faceCaptured stops later frames from starting
                        // a second capture while this one is processed.
                        activity.onPreviewReady()
                        faceCaptured = true

                        // The timer is cancelled before the one-second wait. The work after the
                        // wait runs on the main thread because every branch calls into the
                        // activity.
                        faceJob = GlobalScope.launch {
                            trackingTimeout.cancel()
                            delay(1000)

                            withContext(Dispatchers.Main) {
                                val st = System.currentTimeMillis()
                                // process va tinh vector
                                if (BitmapPool.images[0] != null) {
                                    faceProcessor?.release()
                                    faceProcessor = null
                                    // In vector mode the centered crop is scored against a saved
                                    // vector. Otherwise the captured frame is reported as a
                                    // success with no comparison.
                                    if (this@FaceCheckFragment.isVectorCheck) {
                                        val detectData = BitmapPool.centerFaceBitmap
                                        // If there is no centered crop, vector mode reports
                                        // nothing and only clears faceCaptured.
                                        if (detectData != null) {
                                            if (sharedPreferences.contains("VECTOR")) {
                                                try {
                                                    val vectorStr = sharedPreferences.getString(
                                                        "VECTOR",
                                                        ""
                                                    )
                                                    // The stored text is read as a bracketed,
                                                    // comma-separated list of floats. For example,
                                                    // "[0.1, -0.2, 0.3]" loses its brackets, and each
                                                    // trimmed item becomes 0.1, -0.2 and 0.3. A
                                                    // non-numeric item makes toFloat throw, and the
                                                    // catch below reports that.
                                                    val cleaned = vectorStr.orEmpty()
                                                        .replace("[", "")
                                                        .replace("]", "")

                                                    val loadedVector =
                                                        cleaned.split(",")
                                                            .map { it.trim().toFloat() }
                                                            .toFloatArray()

                                                    // The score from faceIdentifier and the threshold
                                                    // are logged before the decision is made.
                                                    val cosinSim =
                                                        faceIdentifier.similarity(
                                                            detectData,
                                                            loadedVector
                                                        )
                                                    val log = "cosinSim: %.4f/%f".format(
                                                        cosinSim,
                                                        BitmapPool.SIMILARITY_THRESHOLD
                                                    )
                                                    DetectionLog.log(log)
                                                    // An outcome is sent only while slot 0 still holds
                                                    // the captured frame.
                                                    val imgFrCp = BitmapPool.images[0]

                                                    if (imgFrCp != null) {
                                                        val logb64 = Base64.encodeToString(
                                                            BitmapPool.chkIndex.toByteArray(),
                                                            Base64.DEFAULT
                                                        )
                                                        // A score equal to the threshold counts as a match.
                                                        // If the threshold were 0.6, a score of 0.6 would
                                                        // send SUCCESS, and 0.59 would go to
                                                        // reportCheckinFailed with the captured frame.
                                                        if (cosinSim >= BitmapPool.SIMILARITY_THRESHOLD
                                                        ) {
                                                            // MATCHED!
                                                            activity.createViewModel()
                                                                .sendCheckinResult(
                                                                    "SUCCESS",
                                                                    logb64
                                                                )

                                                        } else {
                                                            //không match được
                                                            activity.reportCheckinFailed(
                                                                imgFrCp,
                                                                logb64
                                                            )
                                                        }

                                                    }

                                                } catch (e: Exception) {
                                                    // Any exception from reading, parsing or scoring
                                                    // ends in onCheckinFailed with that exception's
                                                    // message.
                                                    activity.onCheckinFailed(
                                                        "Can not get VECTOR ${e.message}"
                                                    )
                                                }
                                            } else {
                                                activity.onCheckinFailed(
                                                    "sharedPreferences not contain VECTOR key"
                                                )
                                            }
                                        }
                                    } else {
                                        // Without vector mode, the captured frame and the encoded
                                        // session id go straight to onCheckinSuccess.
                                        val imgC = BitmapPool.images[0]
                                        if (imgC != null) {
                                            val logb64 = Base64.encodeToString(
                                                BitmapPool.chkIndex.toByteArray(),
                                                Base64.DEFAULT
                                            )
                                            activity.onCheckinSuccess(imgC, logb64)
                                        }
                                    }

                                }
                                val etc = System.currentTimeMillis() - st
                                "time $etc"

                                // Only faceCaptured is cleared here, and slot 0 stays filled. No
                                // new capture begins until a later face-lost event calls
                                // resetOverlay.
                                faceCaptured = false
                            }
                        }
                    }

                    else -> Unit
                }
            } else {
                // Clear recent faces if position is not center
                faceValidator.recentFaces.clear()
                // Away from the center, the tracked step picks the message. Steps not listed here
                // show nothing.
                when (step) {

                    CaptureStep.FACE_OUT_CENTER, CaptureStep.FACE_OUT_L_R -> {
                        activity.onFaceOutOfCenter()
                    }

                    CaptureStep.FACE_IS_TOO_SMALL -> activity.onFaceIsTooSmall()
                    CaptureStep.FACE_IS_TOO_BIG -> activity.onFaceIsTooBig()
                    CaptureStep.FACE_HAS_MASK -> activity.onFaceHasMask()

                    // Not facing straight, turned right and turned left all share one message.
                    CaptureStep.FACE_IS_NOT_FACING_STRAIGHT_AT_SCREEN, CaptureStep.FACE_RIGHT, CaptureStep.FACE_LEFT -> {
                        activity.onFaceNotStraight()
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * This sends a lost event through the tracker and shows guidance for the step it returns.
     * Unlike onFaceDetected, any step not listed falls back to the out-of-center message.
     */
    override fun onFaceLost() {
        when (faceStateTracker.transition(CaptureStep.FACE_TRACKING_LOST)) {
            CaptureStep.FACE_OUT_CENTER, CaptureStep.FACE_OUT_L_R -> {
                activity.onFaceOutOfCenter()
            }

            CaptureStep.FACE_IS_TOO_SMALL -> activity.onFaceIsTooSmall()
            CaptureStep.FACE_IS_TOO_BIG -> activity.onFaceIsTooBig()

            CaptureStep.FACE_IS_NOT_FACING_STRAIGHT_AT_SCREEN, CaptureStep.FACE_RIGHT, CaptureStep.FACE_LEFT -> {
                activity.onFaceNotStraight()
            }

            CaptureStep.FACE_HAS_MASK -> activity.onFaceHasMask()
            else -> activity.onFaceOutOfCenter()
        }
        // Skip the reset while a captured face is being processed
        if (faceCaptured) return
        // Once a capture has finished, this reset empties slot 0, which is what allows the next
        // capture to begin.
        resetOverlay()


    }

    /**
     * This handles the retry callback the same way onFaceLost handles a loss, including skipping
     * the reset while a capture is in progress.
     */
    override fun onFaceLostRetry() {
        when (faceStateTracker.transition(CaptureStep.FACE_TRACKING_LOST)) {
            CaptureStep.FACE_OUT_CENTER, CaptureStep.FACE_OUT_L_R -> {
                activity.onFaceOutOfCenter()
            }

            CaptureStep.FACE_IS_TOO_SMALL -> activity.onFaceIsTooSmall()
            CaptureStep.FACE_IS_TOO_BIG -> activity.onFaceIsTooBig()

            CaptureStep.FACE_IS_NOT_FACING_STRAIGHT_AT_SCREEN, CaptureStep.FACE_RIGHT, CaptureStep.FACE_LEFT -> {
                activity.onFaceNotStraight()
            }

            CaptureStep.FACE_HAS_MASK -> activity.onFaceHasMask()
            else -> activity.onFaceOutOfCenter()
        }
        // Skip the reset while a captured face is being processed
        if (faceCaptured) return
        resetOverlay()

    }


    /**
     * This empties image slots 0 through 12 and the centered crop in BitmapPool. It hides the crop
     * view, shows the preview and both overlays, and tells the activity that the preview is ready.
     */
    fun resetOverlay() {

        // Reset capture state
        for (s in 0 until 13) {
            BitmapPool.images[s] = null
        }
        centerFace.visibility = View.GONE
        previewView.visibility = View.VISIBLE

        graphicOverlay.visibility = View.VISIBLE
        overlayView.visibility = View.VISIBLE
       BitmapPool.centerFaceBitmap = null
        activity.onPreviewReady()
        // Force overlay to redraw
        overlayView.invalidate()
    }


}
