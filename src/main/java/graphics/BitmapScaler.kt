package graphics

import android.graphics.Bitmap
import androidx.core.graphics.scale

object BitmapScaler {
    /** [bitmap] scaled to [width] by [height] pixels, filtered. */
    fun scale(bitmap: Bitmap, width: Int, height: Int): Bitmap = bitmap.scale(width, height)
}
