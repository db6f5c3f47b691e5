package checkin

import android.graphics.Bitmap
import facecallback.FaceHintCallback

/** What the face SDK reports during a face check-in, besides the position hints. */
interface ICheckInCallback : FaceHintCallback {
    fun onTimeOut()
    fun onPreviewReady()
    fun onCheckinSuccess(checkinBitmap: Bitmap, checkinImageName: String)
}
