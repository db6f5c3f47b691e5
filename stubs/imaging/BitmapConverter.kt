// Stand-in for the vendor face SDK's bitmap helper (com.dorbetec face SDK, not served by any registry):
// saves a picture as PNG in the app's files and turns an OpenCV Mat into a bitmap.
package imaging

import android.content.Context
import android.graphics.Bitmap
import org.opencv.android.Utils
import org.opencv.core.Mat
import java.io.File

object BitmapConverter {
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap?, fileName: String) {
        if (bitmap == null) return
        File(context.filesDir, fileName).outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    /** The enrol fragment's name for [saveBitmap]. */
    @JvmStatic
    fun saveToInternalStorage(context: Context, bitmap: Bitmap?, fileName: String) =
        saveBitmap(context, bitmap, fileName)

    @JvmStatic
    fun toBitmap(mat: Mat): Bitmap {
        val bitmap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888)
        Utils.matToBitmap(mat, bitmap)
        return bitmap
    }
}
