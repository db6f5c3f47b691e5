package net.zallerel.driver.app.ui.trip.fragment.payment.qr

import android.content.Context
import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation

/**
 * Blurs an expired QR code (shown with the refresh button) so that it can no longer be scanned:
 * the bitmap is scaled down and back up with filtering.
 */
class QrBlurTransformation(private val context: Context, private val sampling: Int = 16) : Transformation {
    override val cacheKey: String = "${javaClass.name}-$sampling"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val small = Bitmap.createScaledBitmap(input, maxOf(1, input.width / sampling), maxOf(1, input.height / sampling), true)
        return Bitmap.createScaledBitmap(small, input.width, input.height, true)
    }
}
