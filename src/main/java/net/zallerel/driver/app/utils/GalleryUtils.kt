package net.zallerel.driver.app.utils

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import java.io.File

/** Saving to and picking from the device's image gallery. */
object GalleryUtils {
    /** Saves [bitmap] to the gallery; returns its uri, or null when it could not be saved. */
    @JvmStatic
    fun insertImage(resolver: ContentResolver, bitmap: Bitmap, title: String, description: String): String? =
        MediaStore.Images.Media.insertImage(resolver, bitmap, title, description)

    /**
     * Copies the image picked in [data] to the app's cache and gives [onImage] the file's path;
     * nothing happens when no image was picked or it can't be read.
     */
    @JvmStatic
    fun getImageFromUri(context: Context, data: Intent?, onImage: (String) -> Unit) {
        val uri = data?.data ?: return
        val file = File(context.cacheDir, "gallery_${System.currentTimeMillis()}.jpg")
        val copied = runCatching {
            context.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
        }.getOrNull()
        if (copied != null) onImage(file.absolutePath)
    }
}
