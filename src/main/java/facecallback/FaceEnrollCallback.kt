package facecallback

import android.graphics.Bitmap

/** What the face SDK reports while it enrols a face from the input picture. */
interface FaceEnrollCallback {
    fun onBitmapEnrollSuccess(inputBitmap: Bitmap?, bitmapHash: String)
    fun onBitmapEnrollError(inputBitmap: Bitmap?, bitmapHash: String)
    fun onBitmapEnrollProgress(inputBitmap: Bitmap?, bitmapHash: String)
    fun onEnrollFailed(inputBitmap: Bitmap?, enrollID: String)
    fun onTimeOut()
    fun onFaceMissing()
}
