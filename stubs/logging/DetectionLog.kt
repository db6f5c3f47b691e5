// Stand-in for the vendor face SDK's log (com.dorbetec face SDK, not served by any registry): its
// detection messages go to logcat; each capture session gets a random id.
package logging

import android.util.Log
import com.google.mlkit.vision.face.Face
import java.util.UUID

object DetectionLog {
    /** Orders faces largest first. */
    @JvmField
    val faceComparator: Comparator<Face> =
        compareByDescending { it.boundingBox.width() * it.boundingBox.height() }

    @JvmStatic
    fun log(message: String) {
        Log.d("FaceSDK", message)
    }

    @JvmStatic
    fun newSessionId(): String = UUID.randomUUID().toString()

    /** The enrol fragment's name for [newSessionId]. */
    @JvmStatic
    fun sessionId(): String = newSessionId()
}
