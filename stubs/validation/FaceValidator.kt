// Stand-in for the vendor face SDK's face validator (com.dorbetec face SDK, not served by any registry):
// a centred face is taken once it has held still over the last few frames.
package validation

import com.google.mlkit.vision.face.Face
import kotlin.math.abs

class FaceValidator {
    enum class Result { VALID, NOT_STEADY }

    /** The last faces seen while centred; the fragments clear it when the face leaves the centre. */
    val recentFaces = ArrayList<Face>()

    /** The enrol fragment's name for [recentFaces]. */
    val history: ArrayList<Face> get() = recentFaces

    fun validate(face: Face): Result {
        recentFaces.add(face)
        while (recentFaces.size > STEADY_FRAMES) recentFaces.removeAt(0)
        if (recentFaces.size < STEADY_FRAMES) return Result.NOT_STEADY
        val first = recentFaces[0].boundingBox
        val tolerance = first.width() / 10
        val steady = recentFaces.all {
            abs(it.boundingBox.centerX() - first.centerX()) <= tolerance &&
                abs(it.boundingBox.centerY() - first.centerY()) <= tolerance
        }
        return if (steady) Result.VALID else Result.NOT_STEADY
    }

    companion object {
        const val STEADY_FRAMES = 3
    }
}
