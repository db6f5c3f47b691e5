/*
 * Enrolls a face by checking live camera frames against a supplied reference bitmap. When the view
 * is created, the reference is padded onto a square black canvas and passed to ML Kit face
 * detection, with results going to ScanCallbackHandler. Each frame arrives in onFoundFace, where
 * FaceStateTracker smooths the capture step and faceValidator must accept a centred face before
 * anything is stored in BitmapPool. One second later a coroutine compares embeddings, stores or
 * clears the saved vector, and reports the outcome through faceCaptureCallback. The busy flag
 * blocks new captures and resets while that coroutine is pending, and a 20-second timer ends the
 * attempt if no capture completes.
 */
package app.enroll

import kotlin.Triple
import android.graphics.Bitmap
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.Base64
import android.view.View
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import f4.FaceStateTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.concurrent.Executors
import org.opencv.android.Utils
import org.opencv.core.Mat
import qj.CaptureCallback
import app.scan.ScanCallbackHandler
import tj.BitmapPool
import tj.CaptureStep
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.google.mlkit.vision.face.Face
import validation.FaceValidator.Result as FaceValidationResult
import uk.DetectionLog
import wj.BitmapConverter

class EnrollFragment(
    val bitmap: Bitmap,
    val faceCaptureCallback: CaptureCallback,
    val saveImages: Boolean
) : BaseCheckFragment() {
    /**
     * Holds the delayed compare-and-report coroutine so the timeout and onDestroyView can cancel
     * it.
     */
    var enrollJob : Job? = null
    /**
     * Overwritten on every frame, including frames ignored while busy, so the delayed job reads
     * the newest match result.
     */
    var faceMatched: Boolean = false
    /**
     * Read by the similarity step, so it must be assigned before that runs; otherwise Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var croppedBitmap: Bitmap
    val faceStateTracker = FaceStateTracker(1)
    /**
     * Runs for 20 seconds and does nothing on each 1-second tick; only onFinish matters. It stops
     * the pending job, releases the face processor and reports a timeout.
     */
    val timeoutTimer = object : CountDownTimer(20_000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            enrollJob?.cancel()
            faceProcessor?.release()
            faceProcessor = null
            faceCaptureCallback.onTimeout()
        }
    }

    // Restart the tracking state and the enroll timeout
    override fun O() {
        faceStateTracker.lastStep = CaptureStep.FACE_TRACKING_LOST
        // Cancelling before starting gives the attempt a fresh 20-second window rather than
        // keeping what was left of the old one.
        timeoutTimer.cancel()
        timeoutTimer.start()
        super.O()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the session id before resetState so any callbacks fired by the reset see the new
        // session.
        BitmapPool.sessionId = DetectionLog.sessionId()
        resetState()
        timeoutTimer.cancel()
        timeoutTimer.start()

        val mat = Mat()
        Utils.bitmapToMat(bitmap, mat)
        // Pads the reference onto a square canvas 100 px larger than its longer side. Example: a
        // 640x480 bitmap gives dim 640 and a 740x740 canvas, with y = (740-480)/2 = 130 and x =
        // (740-640)/2 = 50, so the image sits centred.
        val dim = Math.max(bitmap.width, bitmap.height)
        val delta = 100
        val y = ((dim+delta) - mat.rows())/2
        val x = ((dim+delta) - mat.cols())/2
        val blackMat = Mat.zeros(dim+delta, dim+delta, mat.type())

        // submat shares memory with blackMat, so this copy writes the image straight into the
        // centre of the black canvas.
        mat.copyTo(
            blackMat.submat(y, y+mat.rows(), x, x+mat.cols())
        )

        // Shadows the constructor's bitmap. From here on, detection uses the padded square, which
        // matches blackMat's size as matToBitmap requires.
        val bitmap = Bitmap.createBitmap(
            dim+delta,
            dim+delta,
            Bitmap.Config.ARGB_8888
        )
        Utils.matToBitmap(blackMat, bitmap)

        val detector = FaceDetection.getClient(
            FaceDetectorOptions.Builder()
                .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
                .build()
        )

        val image = InputImage.fromBitmap(bitmap, 0)

        // Detection listeners run on this pool. The complete listener fires after success or
        // failure, so the detector and pool are closed either way.
        val executors = Executors.newFixedThreadPool(10)
        detector
            .process(image)
            .addOnSuccessListener(executors, ScanCallbackHandler(this, bitmap))
            .addOnCompleteListener(executors) {
                detector.close()
                executors.shutdown()
            }
    }

    override fun onDestroyView() {
        // Stops the timer and the pending job so neither can call back after the view is gone.
        // Clearing busy here covers a job cancelled before it could clear busy itself.
        timeoutTimer.cancel()
        enrollJob?.cancel()
        busy = false
        super.onDestroyView()
    }

    override fun onFoundFace(triple: Triple<CaptureStep, Bitmap, Bitmap>?, face: Face, matched: Boolean) {
        // Recorded before the busy check, so later frames can still change the value that the
        // delayed job reads.
        faceMatched = matched
        if (busy) {
            return
        }

        val step = triple?.first
        if (step != null) {
            val trackedStep = faceStateTracker.track(step)
            // Frames are processed only while slot 0 is empty. Once a capture is stored, later
            // frames do nothing until resetState clears the slot.
            if (BitmapPool.captured[0] == null) {
                if (trackedStep == CaptureStep.FACE_CENTER) {
                    // Called only for frames whose tracked step is FACE_CENTER; any other step
                    // clears the validator history below.
                    val result = faceValidator.validate(face)
                    faceCaptureCallback.onFaceValidating()
                    when (result) {
                        FaceValidationResult.VALID -> {
                            BitmapPool.captured[0] = triple?.second
                            BitmapPool.matchBitmap = triple?.third
                            faceCaptureCallback.onUpdate()
                            // Setting busy stops new captures here and stops onFaceNotCentered and
                            // onFaceTimeout from wiping the stored bitmaps during the delay.
                            busy = true
                            enrollJob = GlobalScope.launch {
                                // Cancelled so the timeout cannot fire while the result is being
                                // worked out; the callback must then get its outcome from this
                                // job.
                                timeoutTimer.cancel()
                                delay(1000)
                                withContext(Dispatchers.Main) {
                                    // The delay and the UI work happen in order: the values are
                                    // read on the main thread one second after capture, so the
                                    // match flag reflects the latest frame.
                                    val isMatched = faceMatched
                                    val faceBitmap = BitmapPool.captured[0]
                                    val faceCroppedBitmap = BitmapPool.matchBitmap
                                    if (faceBitmap != null) {
                                        // 完成掃描
                                        faceProcessor?.release()
                                        faceProcessor = null
                                        // A frame that was not matched skips the embedding
                                        // comparison and is reported through onCaptured.
                                        if (isMatched) {
                                            if (faceCroppedBitmap != null) {
                                                val ident = faceIdentifier.identify(faceCroppedBitmap)
                                                val embedding = ident.embedding
                                                // The embedding is stored as its bracketed,
                                                // comma-separated text form under VECTOR.
                                                val code = embedding.contentToString()
                                                val cosinSim = faceIdentifier.similarity(croppedBitmap, embedding)
                                                // Logs the score to four decimals and the threshold
                                                // with six. For example, 0.7200 against a threshold
                                                // of 0.6 takes the success branch.
                                                DetectionLog.log(
                                                    String.format(
                                                        "cosinSim: %.4f/%f",
                                                        cosinSim,
                                                        BitmapPool.threshold
                                                    )
                                                )
                                                if (cosinSim >= BitmapPool.threshold) {
                                                    val now = System.currentTimeMillis()
                                                    val simpleDateFormat =
                                                        SimpleDateFormat("yyyyMMdd_HHmmss")
                                                    // The name follows year, month and day, an
                                                    // underscore, then hours, minutes and seconds, so
                                                    // two enrolments in the same second produce the same
                                                    // name.
                                                    val fileName = simpleDateFormat.format(now)
                                                    val enrollFileName =
                                                        "${fileName}_enroll.png"
                                                    // Images are written only when saveImages is set,
                                                    // but LAST_ENROLL is recorded under this name either
                                                    // way.
                                                    if (saveImages) {
                                                        BitmapConverter.saveToInternalStorage(
                                                            k(),
                                                            BitmapPool.captured[0],
                                                            enrollFileName
                                                        )
                                                        val croppedFileBaseName =
                                                            "${fileName}_enroll_cropped.png"
                                                        BitmapConverter.saveToInternalStorage(
                                                            k(),
                                                            faceCroppedBitmap,
                                                            croppedFileBaseName
                                                        )
                                                    }

                                                    // apply writes asynchronously; the stored vector is
                                                    // what a later match would read.
                                                    sharedPreferences.edit()
                                                        .putString("VECTOR", code)
                                                        .putString("LAST_ENROLL", enrollFileName)
                                                        .apply()
                                                    // Base64.DEFAULT wraps lines and adds a trailing
                                                    // newline, so the callback receives the id in that
                                                    // form.
                                                    val sessionId = Base64.encodeToString(
                                                        BitmapPool.sessionId.toByteArray(Charsets.UTF_8),
                                                        Base64.DEFAULT
                                                    )
                                                    if (BitmapPool.captured[0] != null) {
                                                        faceCaptureCallback.onEnrollSuccess(
                                                            faceBitmap,
                                                            sessionId
                                                        )
                                                    }
                                                } else {
                                                    val sessionId = Base64.encodeToString(
                                                        BitmapPool.sessionId.toByteArray(Charsets.UTF_8),
                                                        Base64.DEFAULT
                                                    )
                                                    faceCaptureCallback.onEnrollFailure(
                                                        faceBitmap,
                                                        sessionId
                                                    )
                                                    // A failed similarity check removes any earlier
                                                    // enrolment, so no stale vector remains.
                                                    sharedPreferences.edit()
                                                        .remove("VECTOR")
                                                        .remove("LAST_ENROLL")
                                                        .apply()
                                                }
                                            }
                                        } else {
                                            val sessionId = Base64.encodeToString(
                                                BitmapPool.sessionId.toByteArray(Charsets.UTF_8),
                                                Base64.DEFAULT
                                            )
                                            faceCaptureCallback.onCaptured(faceBitmap, sessionId)
                                        }
                                    }
                                    // Runs even when faceBitmap is null. If the job is cancelled
                                    // during the delay, this line never runs and busy is cleared
                                    // in onDestroyView instead.
                                    busy = false
                                }
                            }
                        }
                        else -> {}
                    }
                } else {
                    // 非FACE_CENTER狀態
                    faceValidator.history.clear()

                    // Maps each non-centred step to the hint the callback should show; any step
                    // not listed gives no hint.
                    when (trackedStep) {
                        CaptureStep.FACE_OUT_CENTER, CaptureStep.FACE_OUT_L_R -> {
                            faceCaptureCallback.onFaceOutOfCenter()
                        }
                        CaptureStep.FACE_IS_TOO_SMALL -> {
                            faceCaptureCallback.onFaceTooSmall()
                        }
                        CaptureStep.FACE_IS_TOO_BIG -> {
                            faceCaptureCallback.onFaceTooBig()
                        }
                        CaptureStep.FACE_HAS_MASK -> {
                            faceCaptureCallback.onFaceHasMask()
                        }
                        CaptureStep.FACE_IS_NOT_FACING_STRAIGHT_AT_SCREEN, CaptureStep.FACE_RIGHT, CaptureStep.FACE_LEFT -> {
                            faceCaptureCallback.onFaceNotFacingStraight()
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    override fun onFaceNotCentered() {
        // Feeds a lost-tracking step to the tracker and reports whatever step it returns. Any step
        // not listed falls back to the out-of-centre hint.
        when (faceStateTracker.track(CaptureStep.FACE_TRACKING_LOST)) {
            CaptureStep.FACE_IS_TOO_SMALL -> {
                faceCaptureCallback.onFaceTooSmall()
            }
            CaptureStep.FACE_IS_TOO_BIG -> {
                faceCaptureCallback.onFaceTooBig()
            }
            CaptureStep.FACE_IS_NOT_FACING_STRAIGHT_AT_SCREEN, CaptureStep.FACE_RIGHT, CaptureStep.FACE_LEFT -> {
                faceCaptureCallback.onFaceNotFacingStraight()
            }
            CaptureStep.FACE_HAS_MASK -> {
                faceCaptureCallback.onFaceHasMask()
            }
            else -> {
                faceCaptureCallback.onFaceOutOfCenter()
            }
        }

        // Hints are still sent while busy, but the reset is skipped so a pending capture survives.
        if (busy) {
            return
        }

        resetState()
    }

    override fun onFaceTimeout() {
        // Handled the same way as onFaceNotCentered: the tracker decides the hint, and a reset
        // follows only when no capture is pending.
        when (faceStateTracker.track(CaptureStep.FACE_TRACKING_LOST)) {
            CaptureStep.FACE_IS_TOO_SMALL -> {
                faceCaptureCallback.onFaceTooSmall()
            }
            CaptureStep.FACE_IS_TOO_BIG -> {
                faceCaptureCallback.onFaceTooBig()
            }
            CaptureStep.FACE_IS_NOT_FACING_STRAIGHT_AT_SCREEN, CaptureStep.FACE_RIGHT, CaptureStep.FACE_LEFT -> {
                faceCaptureCallback.onFaceNotFacingStraight()
            }
            CaptureStep.FACE_HAS_MASK -> {
                faceCaptureCallback.onFaceHasMask()
            }
            else -> {
                faceCaptureCallback.onFaceOutOfCenter()
            }
        }

        if (busy) {
            return
        }

        resetState()
    }

    /**
     * Clears captured slots 0 to 12, so BitmapPool.captured must hold at least 13 entries. It also
     * hides the centre marker, shows the overlay and redraws it after onUpdate.
     */
    fun resetState() {
        for (i in 0 until 13) {
            BitmapPool.captured[i] = null
        }
        centerFace.visibility = View.GONE
        faceOverlay().visibility = View.VISIBLE
        BitmapPool.matchBitmap = null
        faceCaptureCallback.onUpdate()
        faceOverlay().invalidate()
    }
}
