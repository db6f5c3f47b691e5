package facecallback

import android.graphics.Bitmap

/**
 * What the face SDK reports while it enrols a face from the input picture, besides the position
 * hints. The SDK's enrol fragment calls the same callbacks by its own names (the defaults below).
 */
interface FaceEnrollCallback : FaceHintCallback {
    fun onBitmapEnrollSuccess(inputBitmap: Bitmap?, bitmapHash: String)
    fun onBitmapEnrollError(inputBitmap: Bitmap?, bitmapHash: String)
    fun onBitmapEnrollProgress(inputBitmap: Bitmap?, bitmapHash: String)
    fun onEnrollFailed(inputBitmap: Bitmap?, enrollID: String)
    fun onTimeOut()
    fun onFaceMissing()

    /** The live face matched the input picture. */
    fun onEnrollSuccess(bitmap: Bitmap, sessionId: String) = onBitmapEnrollSuccess(bitmap, sessionId)
    /** The live face did not match the input picture. */
    fun onEnrollFailure(bitmap: Bitmap, sessionId: String) = onBitmapEnrollError(bitmap, sessionId)
    /** A face was captured but not taken as live. */
    fun onCaptured(bitmap: Bitmap, sessionId: String) = onBitmapEnrollProgress(bitmap, sessionId)
    /** The input picture holds no face. */
    fun onFaceResult(bitmap: Bitmap, sessionId: String) = onEnrollFailed(bitmap, sessionId)
    fun onTimeout() = onTimeOut()
    /** A centred face is being checked. */
    fun onFaceValidating() = onFaceCenter()
    /** The capture state changed (a face was captured, or the capture was reset). */
    fun onUpdate() = onFaceMissing()
    fun onFaceTooSmall() = onFaceIsTooSmall()
    fun onFaceTooBig() = onFaceIsTooBig()
    fun onFaceNotFacingStraight() = onFaceNotStraight()
}
