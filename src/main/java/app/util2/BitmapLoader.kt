package app.util2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import net.zallerel.driver.app.platform.DriverApplication

/**
 * Loads a Bitmap from a URL or any data source using Coil.
 */
object BitmapLoader {

    /**
     * Loads a Bitmap from the given data (URL, file path, etc.).
     */
    suspend fun loadBitmap(data: Any, context: Context?): Bitmap {
        // Falls back to the held context when none is passed.
        val ctx = context ?: DriverApplication.shared
        // A new loader is built on every call.
        val imageLoader = ImageLoader.Builder(ctx).build()
        // Hardware bitmaps are disabled so the returned Bitmap's pixels can be read and drawn in
        // software.
        val request = ImageRequest.Builder(ctx)
            .data(data)
            .allowHardware(false)
            .build()

        val result = imageLoader.execute(request)
        // A failed load or a drawable that is not a BitmapDrawable throws ClassCastException
        // instead of returning.
        val drawable = (result as SuccessResult).drawable
        return (drawable as BitmapDrawable).bitmap
    }
}
