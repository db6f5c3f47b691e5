/*
 * Turns each QrCodeInfo collected from a flow into a 512x512 QR bitmap and shows it in the
 * fragment's binding, together with a logo. emit hands every value to handleInfo. handleInfo
 * suspends on the view model, drops the value if the fragment has no context or binding, and logs
 * two analytics events. It then encodes the text on the IO dispatcher and passes the bitmap to
 * Coil, blurring it through QrBlurTransformation when isShowRefresh is set.
 */
package net.zallerel.driver.app.ui.trip.fragment.payment.qr

import analytics.tracking.AnalyticsLogger
import android.graphics.Bitmap
import android.graphics.Color.BLACK
import android.graphics.Color.WHITE
import coil.ImageLoader
import coil.imageLoader
import coil.request.ImageRequest
import images.load2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import net.zallerel.driver.app.ui.trip.fragment.payment.qr.QrPaymentViewModel.QrCodeInfo
import net.zallerel.driver.app.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.EncodeHintType
import kotlin.coroutines.coroutineContext

class QrCodeEmitter(
    val viewModel: QrPaymentViewModel,
    val fragment: QrPaymentFragment
) : FlowCollector<QrCodeInfo> {

    override suspend fun emit(value: QrCodeInfo) {
        handleInfo(value)
    }

    suspend fun handleInfo(qrInfo: QrCodeInfo) {
        // Suspends on the view model first, so the context and binding checks below run only after
        // it resumes.
        viewModel.awaitUiReady()
        // A null context or binding ends the call, and that value is never drawn.
        val context = fragment.context ?: return
        val binding = fragment.binding ?: return
        AnalyticsLogger.logAnalytics("QRcode Info", "data" to qrInfo.qrcode)
        val username = fragment.authSharedPrefs.getUserId()
        val sessionId = fragment.authSharedPrefs.getSessionId().toString()
        val timestamp = System.currentTimeMillis().toString()

        AnalyticsLogger.logAnalytics(
            "qrcode_feature",
            "user_id" to username,
            "session_id" to sessionId,
            "timestamp" to timestamp,
            "qr_content" to qrInfo.qrcode,
            "action" to "generate"
        )

        // Encoding and the per-pixel loop run off the main thread; keeping the caller's context in
        // the sum keeps this block tied to the collector's job.
        val bitmap = withContext(coroutineContext + Dispatchers.IO) {
            val hintMap: Map<EncodeHintType, Any> = hashMapOf(
                EncodeHintType.MARGIN to 1,
                EncodeHintType.CHARACTER_SET to "UTF-8"
            )
            // The matrix is requested at the same 512x512 size as the bitmap, so every get(x, y)
            // below is in range; MARGIN 1 keeps the border one module wide.
            val matrix = QRCodeWriter().encode(qrInfo.qrcode, BarcodeFormat.QR_CODE, 512, 512, hintMap)
            // RGB_565 stores no alpha, which is enough because every pixel is set to either BLACK
            // or WHITE.
            val result = Bitmap.createBitmap(512, 512, Bitmap.Config.RGB_565)
            var x = 0
            while (x < 512) {
                var y = 0
                while (y < 512) {
                    result.setPixel(
                        x,
                        y,
                        if (matrix.get(x, y)) BLACK else WHITE
                    )
                    y++
                }
                x++
            }
            result
        }
        val qrCodeView = binding.ivQr
        val loader: ImageLoader = qrCodeView.context.imageLoader
        val request = ImageRequest.Builder(qrCodeView.context)
            .data(bitmap)
            .target(qrCodeView).apply {
                // Only values with isShowRefresh true get the blur transformation; the others load
                // the plain bitmap.
                if (qrInfo.isShowRefresh) {
                    transformations(
                        listOf(
                            QrBlurTransformation(
                                context,
                            )
                        )
                    )
                }
            }
            .build()
        // enqueue returns at once, and the bitmap reaches ivQr asynchronously.
        loader.enqueue(request)
        val iconView = binding.ivLogo
        val iconLoader: ImageLoader = iconView.context.imageLoader
        load2(
            ImageRequest.Builder(iconView.context)
                .data(R.drawable.img_logo),
            iconView,
            iconLoader
        )
    }

}
