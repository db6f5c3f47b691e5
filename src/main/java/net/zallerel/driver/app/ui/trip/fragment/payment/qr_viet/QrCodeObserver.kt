/*
 * Turns each QR code value emitted by the view model into a bitmap and shows it in the fragment's
 * QR image view. Each emission first waits for the view model to report the UI ready, then stops
 * if the fragment has no binding, logs an analytics event, encodes the text and paints the pixels
 * on the IO dispatcher, and finally loads the bitmap through Coil on the collector's own context.
 */
package net.zallerel.driver.app.ui.trip.fragment.payment.qr_viet

import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import analytics.tracking.AnalyticsLogger
import coil.load
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import qrcode.QrCodeEncoder

class QrCodeObserver(private val viewModel: VietQrPaymentViewModel, private val fragment: VietQrPaymentFragment) :
    FlowCollector<VietQrPaymentViewModel.QRCode> {

    override suspend fun emit(value: VietQrPaymentViewModel.QRCode) {
        viewModel.awaitUiReady()
        // Returning here also skips the analytics event, so nothing is logged for an emission that
        // arrives while the fragment has no view binding.
        val binding = fragment.binding ?: return

        val userId = fragment.authSharedPrefs.userId
        val timestamp = System.currentTimeMillis().toString()

        AnalyticsLogger.logAnalytics(
            "qrcode_feature",
            "user_id" to userId,
            "timestamp" to timestamp,
            "action" to "generate"
        )
        // Renders the QR matrix into a 512x512 bitmap off the main thread.
        val bitmap = withContext(coroutineContext + Dispatchers.IO) {
            val hints = HashMap<EncodeHintType, Any>()
            hints[EncodeHintType.MARGIN] = 1
            hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
            val bitMatrix: BitMatrix = QrCodeEncoder.encode(value.qrCode, hints)
            val qrBitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.RGB_565)

            for (x in 0 until 512) {
                for (y in 0 until 512) {
                    qrBitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
                }
            }
            qrBitmap
        }
        val imageView: ImageView = binding.qrImage
        imageView.load(bitmap)
    }
}
