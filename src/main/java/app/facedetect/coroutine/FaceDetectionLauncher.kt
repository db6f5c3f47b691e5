/*
 * Runs face analysis for one camera frame on the IO dispatcher, then closes the frame proxy
 * whether or not the analysis threw. FaceDetectionWorker takes each step in order: it resets
 * liveness when the tracked face id changes, adds an overlay graphic, converts the frame to an
 * upright bitmap, checks mask quality, adds a vote to the liveness history and then passes the
 * results to the fragment on the main thread. State shared across frames lives in the view model
 * (lastFaceId, livenessTracker) and in the static BitmapPool flags and thresholds.
 */
package app.facedetect.coroutine

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.os.SystemClock
import androidx.compose.foundation.lazy.layout.f_2
import androidx.fragment.app.y_2
import camera.CameraFrame
import capture.BitmapPool
import capture.CaptureStep
import app.enroll.BaseCheckFragment
import com.mv.engine.FaceBox
import com.dorbetec.sdk.view.GraphicOverlay
import graphic.FaceGraphic
import imaging.FrameProxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import liveness.LivenessEngine
import logging.DetectionLog
import mask.MaskDetector
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.pow
import kotlin.math.sqrt

class FaceDetectionLauncher(
    private val state: FaceAnalysisViewModel<*>,
    private val overlay: GraphicOverlay,
    private val boundsRect: Rect,
    private val cropRect: Rect,
    private val frame: CameraFrame,
    private val frameProxy: FrameProxy,
    private val processor: BaseCheckFragment
) {

    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        try {
            FaceDetectionWorker(
                state, overlay, boundsRect, cropRect,
                frame, frameProxy, processor
            ).run()
        } finally {
            // The proxy is closed here after the worker returns or throws, so each invoke releases
            // the frame it was given.
            frameProxy.close()
        }
    }

    private class LivenessResetTask(
        private val processor: BaseCheckFragment,
        private val state: FaceAnalysisViewModel<*>
    ) {
        /**
         * Always notifies the fragment of the face change. Unless keepLivenessState is set, it
         * also clears the vote history and the live flag and turns tracking off. In the shown
         * code, isActive is set true again only by FaceResultPublisher when the step is
         * FACE_CENTER.
         */
        suspend fun run() {
            processor.onFaceChanged()
            if (!BaseCheckFragment.keepLivenessState) {
                val tracker = state.livenessTracker
                val engine = tracker.sfEngine
                engine.history.clear()
                engine.isLive = false
                tracker.previousFace = null
                tracker.isActive = false
            }
        }
    }

    private class FaceDetectionWorker(
        private val state: FaceAnalysisViewModel<*>,
        private val overlay: GraphicOverlay,
        private val boundsRect: Rect,
        private val cropRect: Rect,
        private val frame: CameraFrame,
        private val frameProxy: FrameProxy,
        private val processor: BaseCheckFragment
    ) {
        suspend fun run() {
            val currentFaceId = getFaceId()
            // A reset happens only when an earlier positive id exists and differs. For example,
            // last 3 and current 5 resets, last 0 never resets, and current -1 (mapped to 0) after
            // 3 resets.
            if (state.lastFaceId > 0 && state.lastFaceId != currentFaceId) {
                withContext(Dispatchers.Main) {
                    LivenessResetTask(processor, state).run()
                }
            }
            state.lastFaceId = currentFaceId

            val face = state.maxFace
            val faceGraphic = FaceGraphic(overlay, face, boundsRect, cropRect)

            // The graphics list is changed under overlay.lock so this add cannot interleave with
            // other code that holds the same lock.
            synchronized(overlay.lock) {
                overlay.graphics.add(faceGraphic)
            }

            val bitmap = convertImageToBitmap(frame)
            val faceBitmap = f_2.e(bitmap, state.maxFace, y_2.a)

            // The flag is cleared on every frame. It stays false when a first capture already
            // exists or when detection throws.
            BitmapPool.poorQuality = false
            if (BitmapPool.capturedBitmaps[0] == null) {
                try {
                    val mask = state.faceMaskDetection.detect(faceBitmap)
                    DetectionLog.log("Vision result: quality = $mask")
                    BitmapPool.poorQuality = mask.first != MaskDetector.MaskQuality.OK
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            val liveness = state.livenessTracker
            val curFace = state.maxFace
            if (liveness.isActive) {
                // the face counts as moved when its landmarks shifted since the last accepted face
                val previousFace = liveness.previousFace
                // Each of the six landmark positions is divided by the bitmap size, and a missing
                // landmark counts as 0. The mean distance is compared to 0.001. On a
                // 480-pixel-wide bitmap, a 1-pixel horizontal shift of every landmark gives 1/480
                // ≈ 0.00208 per landmark, so the face counts as moved.
                val isMoved = if (previousFace != null) {
                    val landmarkTypes = arrayOf(4, 10, 6, 5, 11, 0)
                    val width = bitmap.width
                    val height = bitmap.height
                    val distances = ArrayList<Float>(6)
                    for (type in landmarkTypes) {
                        val prevX = (previousFace.getLandmark(type)?.position?.x ?: 0f) / width
                        val prevY = (previousFace.getLandmark(type)?.position?.y ?: 0f) / height
                        val curX = (curFace.getLandmark(type)?.position?.x ?: 0f) / width
                        val curY = (curFace.getLandmark(type)?.position?.y ?: 0f) / height
                        distances.add(sqrt((prevX - curX).pow(2) + (prevY - curY).pow(2)))
                    }
                    // The divisor 6 matches the length of landmarkTypes.
                    distances.sum() / 6 >= 0.001f
                } else {
                    true
                }

                // All three angle ranges are inclusive, and a face that has not moved never
                // qualifies, even when it is well posed.
                val qualified = (
                        curFace.eulerX in -45f..45f &&
                                curFace.eulerY in -60f..60f &&
                                curFace.eulerZ in -30f..30f &&
                                isMoved)

                if (qualified) {
                    val engine = liveness.sfEngine
                    val box = curFace.boundingBox
                    val faceBox = FaceBox(box.left, box.top, box.right, box.bottom, 1.0f)
                    val distance = engine.detector.detect(bitmap, faceBox)
                    val smallBitmap = f_2.e(bitmap, curFace, y_2.b)

                    val rgbModel = engine.rgbModel
                    val interpreter = rgbModel.interpreter
                    val shape = interpreter.getOutputTensor(0).shape()
                    val dataType = interpreter.getOutputTensor(0).dataType()
                    val imgData: ByteBuffer
                    if (rgbModel.isInterleaved) {
                        // The buffer holds 112 × 112 pixels × 3 floats × 4 bytes = 150528 bytes.
                        // Channel values go in raw from 0 to 255, in R, G, B order for each pixel.
                        imgData = ByteBuffer.allocateDirect(150528)
                        imgData.order(ByteOrder.nativeOrder())
                        val scaled = Bitmap.createScaledBitmap(smallBitmap, 112, 112, true)
                        val pixels = IntArray(12544)
                        scaled.getPixels(pixels, 0, scaled.width, 0, 0, scaled.width, scaled.height)
                        var pixelIndex = 0
                        for (row in 0 until 112) {
                            for (col in 0 until 112) {
                                val pixel = pixels[pixelIndex]
                                imgData.putFloat(((pixel shr 16) and 0xff).toFloat())
                                imgData.putFloat(((pixel shr 8) and 0xff).toFloat())
                                imgData.putFloat((pixel and 0xff).toFloat())
                                pixelIndex++
                            }
                        }
                    } else {
                        // one plane per colour channel, appended in R, G, B order
                        val imgDataR = ByteBuffer.allocateDirect(50176)
                        val imgDataG = ByteBuffer.allocateDirect(50176)
                        val imgDataB = ByteBuffer.allocateDirect(50176)
                        imgDataR.order(ByteOrder.nativeOrder())
                        imgDataG.order(ByteOrder.nativeOrder())
                        imgDataB.order(ByteOrder.nativeOrder())
                        val scaled = Bitmap.createScaledBitmap(smallBitmap, 112, 112, true)
                        val pixels = IntArray(12544)
                        scaled.getPixels(pixels, 0, scaled.width, 0, 0, scaled.width, scaled.height)
                        var pixelIndex = 0
                        for (row in 0 until 112) {
                            for (col in 0 until 112) {
                                val pixel = pixels[pixelIndex]
                                imgDataR.putFloat(((pixel shr 16) and 0xff).toFloat())
                                imgDataG.putFloat(((pixel shr 8) and 0xff).toFloat())
                                imgDataB.putFloat((pixel and 0xff).toFloat())
                                pixelIndex++
                            }
                        }
                        // The planes are rewound so that each put below copies the whole plane
                        // from its start.
                        imgDataR.rewind()
                        imgDataB.rewind()
                        imgDataG.rewind()
                        imgData = ByteBuffer.allocateDirect(150528).put(imgDataR).put(imgDataG).put(imgDataB)
                    }
                    SystemClock.elapsedRealtime()
                    // The output buffer is sized from output tensor 0, and score index 1 is read
                    // after the run.
                    val output = TensorBuffer.createFixedSize(shape, dataType)
                    val input = imgData.rewind()
                    val outputBuffer = output.buffer.rewind()
                    val inputs = arrayOf<Any>(input)
                    val outputs = HashMap<Int, Any>()
                    outputs[0] = outputBuffer
                    interpreter.runForMultipleInputsOutputs(inputs, outputs)
                    val rgbScore = output.floatArray[1]

                    // A frame votes live only when both scores pass. With a threshold of 0.9,
                    // distance must be at least 0.9 and rgbScore at least 0.297.
                    val isLiveFrame = distance >= BitmapPool.livenessThreshold &&
                            rgbScore >= 0.33f * BitmapPool.livenessThreshold
                    val history = engine.history
                    // The newest vote goes to the front. The ratio below cannot divide by zero,
                    // since this add makes the history non-empty. For example, 3 live votes out of
                    // 4 give 0.75, which is compared to liveRatioThreshold.
                    history.add(0, isLiveFrame)
                    val liveCount = history.count { it }
                    val liveRatio = liveCount.toFloat() / history.size
                    engine.isLive = liveRatio >= BitmapPool.liveRatioThreshold
                    DetectionLog.log(
                        "FAS BGR: ${LivenessEngine.format(distance)}/${BitmapPool.livenessThreshold}, " +
                                "RGB: ${LivenessEngine.format(rgbScore)}, " +
                                "(${engine.isLive}-$liveRatio/${BitmapPool.liveRatioThreshold}) " +
                                "${history.size}s"
                    )
                }
                // The previous face changes only on movement, so slow drift is measured against
                // the last face that counted as moved, whether or not it qualified.
                if (isMoved) {
                    liveness.previousFace = curFace
                }
            }

            // The publisher runs on the main thread, and the overlay is invalidated only after it
            // returns.
            withContext(Dispatchers.Main) {
                FaceResultPublisher(
                    faceGraphic, state, processor,
                    bitmap, faceBitmap
                ).run()
            }
            overlay.postInvalidate()
        }

        /**
         * A tracking id of -1 maps to 0, which the change check in run treats as no earlier face.
         */
        private fun getFaceId(): Int {
            val trackingId = state.maxFace.trackingId
            return if (trackingId == -1) 0 else trackingId
        }

        private fun convertImageToBitmap(frame: CameraFrame): Bitmap {
            val width = frame.width
            val height = frame.height
            val rotation = frame.rotation

            // When the frame has no planes, or conversion fails below, the caller gets a blank
            // 320×400 RGB_565 bitmap instead of an exception.
            val planes = frame.getPlanes() ?: return Bitmap.createBitmap(
                320, 400, Bitmap.Config.RGB_565
            )

            val ySize = width * height
            // The buffer size is ySize × 3 / 2, as NV21 needs. For 640×480, ySize is 307200, data
            // is 460800 bytes and planeSize is 153600.
            val data = ByteArray(ySize / 4 * 2 + ySize)
            val uBuffer = planes[1].buffer
            val vBuffer = planes[2].buffer

            // The check shifts the V start forward one byte and cuts one byte off the U end. Equal
            // remaining bytes mean the two chroma planes overlap with a one-byte offset. The
            // position and limit are restored afterwards so the reads below start where the planes
            // began.
            val vvBufferPos = vBuffer.position()
            val uvBufferLimit = uBuffer.limit()
            vBuffer.position(vvBufferPos + 1)
            uBuffer.limit(uvBufferLimit - 1)
            val planeSize = 2 * ySize / 4
            // chroma planes already interleaved: they can be copied directly
            val i420 = vBuffer.remaining() == planeSize - 2 && vBuffer.compareTo(uBuffer) == 0
            vBuffer.position(vvBufferPos)
            uBuffer.limit(uvBufferLimit)

            if (i420) {
                // The relative bulk gets fill data as Y, then one V byte, then U bytes from ySize
                // + 1, which yields the V, U, V, U order of NV21.
                planes[0].buffer[data, 0, ySize]
                val uPlaneBuffer = planes[1].buffer
                planes[2].buffer[data, ySize, 1]
                uPlaneBuffer[data, ySize + 1, planeSize - 1]
            } else {
                // The last two arguments are the output offset and stride. V lands on even offsets
                // from ySize and U on odd ones, the same NV21 layout as the copy branch.
                f_2.a(planes[0], width, height, data, 0, 1)
                f_2.a(planes[1], width, height, data, ySize + 1, 2)
                f_2.a(planes[2], width, height, data, ySize, 2)
            }

            val buffer = ByteBuffer.wrap(data)
            buffer.rewind()
            // The limit of a wrapped buffer equals data.size, so this copies every byte.
            val imageInBuffer = ByteArray(buffer.limit())
            buffer[imageInBuffer, 0, imageInBuffer.size]

            try {
                val image = YuvImage(imageInBuffer, ImageFormat.NV21, width, height, null)
                val baos = ByteArrayOutputStream()
                // The frame goes through a JPEG at quality 80 and is decoded back, then rotated by
                // frame.rotation so the bitmap is upright.
                image.compressToJpeg(Rect(0, 0, width, height), 80, baos)

                val jdata = baos.toByteArray()
                val bitmap = BitmapFactory.decodeByteArray(jdata, 0, jdata.size)
                baos.close()

                val matrix = Matrix()
                matrix.postRotate(rotation.toFloat())
                matrix.postScale(1f, 1f)
                val rotatedBitmap =
                    Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                // createBitmap can return the source itself when no transform is needed, so the
                // source is recycled only when a new bitmap was made.
                if (rotatedBitmap != bitmap) {
                    bitmap.recycle()
                }
                return rotatedBitmap
            } catch (e: Exception) {
                e.printStackTrace()
                return Bitmap.createBitmap(320, 400, Bitmap.Config.RGB_565)
            }
        }
    }

    private class FaceResultPublisher(
        private val result: FaceGraphic,
        private val state: FaceAnalysisViewModel<*>,
        private val processor: BaseCheckFragment,
        private val rotated: Bitmap,
        private val aligned: Bitmap
    ) {

        suspend fun run() {
            // Tracking is switched on here, so liveness sampling in the worker starts with the
            // next frame rather than this one.
            val step = FaceGraphic.currentStep
            if (step == CaptureStep.FACE_CENTER) {
                state.livenessTracker.isActive = true
            }

            val uiResult = Triple(step, rotated, aligned)
            val curFace = state.maxFace
            // isLive carries the value after this frame's vote, and the Triple holds the step, the
            // rotated full frame and the face crop.
            processor.onFaceResult(uiResult, curFace, state.livenessTracker.sfEngine.isLive)
        }
    }
}
