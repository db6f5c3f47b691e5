@file:JvmName("CameraCapture")

package app.media

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException

/**
 * Creates an empty image file [name]*.jpg in the cache and launches the camera app to write the
 * photo into it, shared through the app's FileProvider. Returns the file, whose path the caller
 * keeps until the result arrives, or null when no file could be made or no camera app answered.
 */
fun launchImageCapture(launcher: ActivityResultLauncher<Intent>, context: Context, name: String): File? {
    val file = try {
        File.createTempFile(name, ".jpg", context.cacheDir)
    } catch (e: IOException) {
        return null
    }
    val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        .putExtra(MediaStore.EXTRA_OUTPUT, uri)
        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    return try {
        launcher.launch(intent)
        file
    } catch (e: ActivityNotFoundException) {
        null
    }
}
