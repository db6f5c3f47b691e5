// Stand-in for the vendor face SDK's camera fragment (com.dorbetec face SDK, not served by any registry),
// the base of EnrollFragment and FaceCheckFragment. The SDK's camera runs on CameraX, which no registry
// serves here either: frames come in through analyze(). Each frame goes through ML Kit face detection
// (itself a stand-in, see stubs/com/google/mlkit); the largest face gives the capture step by its size
// and place in the frame (size bounds: BitmapPool.lowThreshold/highThreshold of the frame width), and
// the fragment hooks get the frame, the face crop and the face. No liveness model runs here: every
// frame counts as live. The two fragments name the same hooks differently; each pair is one hook. The
// SDK's second face-lost hook (onFaceLostRetry/onFaceTimeout) is not raised here: a frame without a face
// raises onFaceLost/onFaceNotCentered.
package app.enroll

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import capture.BitmapPool
import capture.CaptureStep
import com.dorbetec.sdk.view.GraphicOverlay
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import validation.FaceValidator
import org.opencv.android.OpenCVLoader
import kotlin.math.abs
import kotlin.math.sqrt

abstract class BaseCheckFragment : Fragment() {
    lateinit var previewView: FrameLayout
    lateinit var graphicOverlay: GraphicOverlay
    lateinit var overlayView: View
    lateinit var centerFace: ImageView
    lateinit var sharedPreferences: SharedPreferences

    val faceValidator = FaceValidator()
    val faceIdentifier = FaceIdentifier()
    var faceProcessor: FaceProcessor? = null

    /** Set while a captured face is processed (the enrol fragment's name). */
    var busy = false
    /** Set while a captured face is processed (the check-in fragment's name). */
    var faceCaptured = false
    var cameraReset = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // The fragments work on OpenCV matrices: its native library loads first.
        OpenCVLoader.initLocal()
        sharedPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        previewView = FrameLayout(context)
        graphicOverlay = GraphicOverlay(context, null)
        overlayView = View(context)
        centerFace = ImageView(context)
        return FrameLayout(context).apply {
            addView(previewView)
            addView(graphicOverlay)
            addView(overlayView)
            addView(centerFace)
        }
    }

    override fun onDestroyView() {
        faceProcessor?.release()
        faceProcessor = null
        super.onDestroyView()
    }

    /** Opens the frame processor; frames then come in through [analyze]. */
    fun startCamera() {
        faceProcessor?.release()
        faceProcessor = FaceProcessor()
    }

    /** One camera frame: detects the face and hands the result to the hooks. Dropped once the processor is released. */
    fun analyze(frame: Bitmap) {
        val processor = faceProcessor ?: return
        processor.process(frame) { faces ->
            if (faceProcessor !== processor) return@process
            val face = faces.maxByOrNull { it.boundingBox.width() * it.boundingBox.height() }
            if (face == null) {
                onFaceLost()
                return@process
            }
            val box = Rect(face.boundingBox)
            if (!box.intersect(0, 0, frame.width, frame.height)) {
                onFaceLost()
                return@process
            }
            val crop = Bitmap.createBitmap(frame, box.left, box.top, box.width(), box.height())
            onFaceDetected(Triple(stepOf(face.boundingBox, frame), frame, crop), face, true)
        }
    }

    private fun stepOf(box: Rect, frame: Bitmap): CaptureStep {
        val size = box.width().toFloat() / frame.width
        val dx = abs(box.exactCenterX() - frame.width / 2f) / frame.width
        val dy = abs(box.exactCenterY() - frame.height / 2f) / frame.height
        return when {
            size < BitmapPool.lowThreshold -> CaptureStep.FACE_IS_TOO_SMALL
            size > BitmapPool.highThreshold -> CaptureStep.FACE_IS_TOO_BIG
            dx > CENTER_TOLERANCE -> CaptureStep.FACE_OUT_L_R
            dy > CENTER_TOLERANCE -> CaptureStep.FACE_OUT_CENTER
            else -> CaptureStep.FACE_CENTER
        }
    }

    /** A face was found in a frame: the step, the frame, the face crop; isLive from the liveness check. */
    open fun onFaceDetected(detectionResult: Triple<CaptureStep?, Bitmap, Bitmap?>, face: Face, isVectorCheck: Boolean) {
        val step = detectionResult.first
        val crop = detectionResult.third
        onFoundFace(if (step != null && crop != null) Triple(step, detectionResult.second, crop) else null, face, isVectorCheck)
    }

    open fun onFoundFace(triple: Triple<CaptureStep, Bitmap, Bitmap>?, face: Face, matched: Boolean) {}

    /** A frame without a face. */
    open fun onFaceLost() = onFaceNotCentered()

    open fun onFaceNotCentered() {}

    /** The face stayed lost. */
    open fun onFaceLostRetry() = onFaceTimeout()

    open fun onFaceTimeout() {}

    /** The camera (re)started: tracking starts over. */
    open fun onCameraReset() = O()

    open fun O() {}

    fun faceOverlay(): View = overlayView

    fun k(): Context = requireContext()

    /** The frame processor: face detection with landmarks, until released. */
    class FaceProcessor {
        private var detector: FaceDetector? = FaceDetection.getClient(
            FaceDetectorOptions.Builder().setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL).build()
        )

        fun process(frame: Bitmap, onFaces: (List<Face>) -> Unit) {
            val detector = detector ?: return
            detector.process(InputImage.fromBitmap(frame, 0)).addOnSuccessListener { onFaces(it) }
        }

        fun release() {
            detector = null
        }
    }

    /**
     * Face embeddings: no face model is served, so the embedding is the face's grey levels on a
     * 16x16 grid, centred and scaled to length 1; two faces compare by cosine similarity.
     */
    class FaceIdentifier {
        class Identity(val embedding: FloatArray)

        fun identify(face: Bitmap): Identity {
            val small = Bitmap.createScaledBitmap(face, GRID, GRID, true)
            val pixels = IntArray(GRID * GRID)
            small.getPixels(pixels, 0, GRID, 0, 0, GRID, GRID)
            val grey = FloatArray(pixels.size) {
                val p = pixels[it]
                (((p shr 16) and 0xff) * 0.299f + ((p shr 8) and 0xff) * 0.587f + (p and 0xff) * 0.114f)
            }
            val mean = grey.average().toFloat()
            for (i in grey.indices) grey[i] -= mean
            val norm = sqrt(grey.fold(0f) { acc, v -> acc + v * v })
            if (norm > 0f) for (i in grey.indices) grey[i] /= norm
            return Identity(grey)
        }

        fun similarity(face: Bitmap, embedding: FloatArray): Float {
            val own = identify(face).embedding
            if (own.size != embedding.size) return 0f
            var dot = 0f
            var a = 0f
            var b = 0f
            for (i in own.indices) {
                dot += own[i] * embedding[i]
                a += own[i] * own[i]
                b += embedding[i] * embedding[i]
            }
            return if (a == 0f || b == 0f) 0f else dot / sqrt(a * b)
        }

        private companion object {
            const val GRID = 16
        }
    }

    private companion object {
        /** The app's face store (PrefsStore.sharePreferencesFace): it reads and clears the enrolled VECTOR there. */
        const val PREFS = "face_preferences"
        const val CENTER_TOLERANCE = 0.15f
    }
}
