package capture

import android.graphics.Bitmap

/**
 * The face SDK's shared matching thresholds and capture slots. The face screens set the thresholds
 * from the face_id_config before the SDK starts; a face matches when its similarity reaches
 * matchThreshold. Slot 0 of [images] holds the captured frame, [centerFaceBitmap] its aligned face.
 * The enrol fragment reads the same fields under its own names (captured, matchBitmap, sessionId,
 * threshold).
 */
object BitmapPool {
    @JvmField var highThreshold = 0.8f
    @JvmField var lowThreshold = 0.3f
    @JvmField var matchThreshold = 0.65f

    @JvmField val images = arrayOfNulls<Bitmap>(13)
    @JvmField var centerFaceBitmap: Bitmap? = null
    /** The id of the current capture session, sent with every result. */
    @JvmField var chkIndex: String = ""

    /** Where the five landmarks (eyes, nose, mouth corners) of an aligned 112x112 face lie. */
    @JvmField val referencePoints = floatArrayOf(
        38.2946f, 51.6963f, 73.5318f, 51.5014f, 56.0252f, 71.7366f, 41.5493f, 92.3655f, 70.7299f, 92.2041f
    )
    /** The session text sent when the input picture holds no face. */
    @JvmField val noFaceText = "NO_FACE"

    val SIMILARITY_THRESHOLD: Float get() = matchThreshold

    val captured: Array<Bitmap?> get() = images
    var matchBitmap: Bitmap?
        get() = centerFaceBitmap
        set(value) { centerFaceBitmap = value }
    var sessionId: String
        get() = chkIndex
        set(value) { chkIndex = value }
    val threshold: Float get() = matchThreshold
    /** The frame on show (slot 0): the capture overlay masks around its window only while one is there. */
    val displayFrame: Array<Bitmap?> get() = images
}
