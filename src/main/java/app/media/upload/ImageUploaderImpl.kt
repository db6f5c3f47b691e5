/*
 * Uploads a local image in two steps: it first shrinks the image into a JPEG-compressed file in
 * the app's external pictures folder until it is no larger than maxKb, then asks MediaApi for an
 * upload slot and sends the file bytes to that slot's URL. upload runs compressImage first and
 * then the two API calls in that order, because the byte upload needs the URL returned by the slot
 * request. The caller gets back either the slot's key or its link.
 */
package app.media.upload

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import app.util2.BitmapLoader
import net.zallerel.driver.base.api.media.MediaApi
import net.zallerel.driver.base.api.media.MediaRequest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class ImageUploaderImpl(private val context: Context,val mediaApi: MediaApi): ImageUploader{
    override suspend fun upload(
        path: String,
        prefix: String,
        folder: String,
        isPublic: Boolean,
        isNeadKey: Boolean,
        maxKb: Int
    ): String {
        // 700 is the starting length of the image's longer side in pixels, and compressImage
        // shrinks it from there.
        val file=compressImage(path, 700, maxKb)
        // The stored name is the prefix, a dash and the local file name; for example, prefix
        // "avatar" gives "avatar-image_clone_1.png" for any image copied in from outside the
        // pictures folder.
        val result=mediaApi.requestUploadImage(
            MediaRequest(
                folder,
                prefix+"-"+(file.name),
                isPublic.toString()
            )
        ).data ?: throw IllegalStateException("not found data")
        mediaApi.uploadImage(
            result.url.orEmpty(),
            file.asRequestBody("image/jpeg".toMediaType()))
        // A null key or link fails the call even though the bytes have already been sent.
        return (if (isNeadKey) result.key else result.link) ?: throw IllegalStateException("")
    }

    suspend fun compressImage(path: String,width:Int,maxK:Int): File {
        var targetDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // A file already inside the pictures folder is compressed in place, overwriting it; any
        // other file is first copied to one fixed name there, so each new copy replaces the
        // previous one.
        var file = if (path.startsWith((targetDir ?: throw IllegalStateException("")).absolutePath)) {
            File(path)
        } else {
            val cloneFile = File(path)
            targetDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            var targetFile: File? = null
            targetDir?.let {
                if (!it.exists()) it.mkdirs()
                targetFile = File(targetDir, "image_clone_1.png")
                if (!(targetFile ?: throw IllegalStateException("")).exists())
                    (targetFile ?: throw IllegalStateException("")).createNewFile()
            }
            targetFile?.let {
                FileInputStream(cloneFile).use { fileInputStream ->
                    FileOutputStream(targetFile).use { outputStream ->
                        val buffer = ByteArray(1024)
                        var read: Int
                        while (fileInputStream.read(buffer).also { read = it } > 0) {
                            outputStream.write(buffer, 0, read)
                        }
                    }
                }
            }
            targetFile?:throw IllegalStateException("")
        }
        // The bitmap is decoded once, and every pass scales this same original rather than the
        // previous result, so quality loss does not build up across passes.
        val bitmap = BitmapLoader.loadBitmap(file.absolutePath, context)
        val kbt: Int = maxK
        var k = width
        // Shrink the longer side by 20px per pass until the file fits
        while ((file.length() / 1024) > kbt) {
            val scaledBitmap = Bitmap.createScaledBitmap(
                bitmap,
                if (bitmap.width > bitmap.height) k else (k * 1.0 / bitmap.height * bitmap.width).toInt(),
                if (bitmap.width > bitmap.height) (k * 1.0 / bitmap.width * bitmap.height).toInt() else k,
                true
            )
            // Opening the stream truncates the file, so each pass replaces its contents with a
            // JPEG at quality 70.
            FileOutputStream(file).apply {
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 70, this)
                flush()
                close()
            }
            scaledBitmap.recycle()
            k -= 20
        }
        // The original bitmap is released only after the loop, since every pass reads from it.
        bitmap.recycle()
        return file
    }
}
