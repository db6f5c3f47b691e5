/*
 * Turns each QR payload from the view model into an image on the fragment's binding. It first
 * calls awaitUiReady and then logs an analytics event that carries the payload. It builds the
 * bitmap on the IO dispatcher and loads it and the logo with Coil.
 */
package net.zallerel.driver.app.ui.common.order_qr

import analytics.tracking.AnalyticsLogger
import coil.load
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.alert.QrCodeGenerator
import app.resources2.DrawableRes

class QrCodeObserver<T>(
    private val viewModel: QrOrderViewModel,
    private val fragment: QrOrderFragment,
) : FlowCollector<QrOrderViewModel.QrCodeInfo> {
    override suspend fun emit(value: QrOrderViewModel.QrCodeInfo) {
        with(viewModel) {
            awaitUiReady()
            // Returns before logging when there is no binding, so that value is neither logged nor
            // rendered.
            val binding = fragment.binding ?: return

            AnalyticsLogger.logAnalytics(
                "qrcode_feature",
                "user_id" to fragment.authSharedPrefs.getUserId(),
                "session_id" to fragment.authSharedPrefs.getSessionId().toString(),
                "timestamp" to System.currentTimeMillis().toString(),
                "qr_content" to value.qrcode,
                "action" to "generate"
            )

            // Bitmap encoding runs on Dispatchers.IO, and withContext then resumes on the
            // collecting context, where the two load calls below run.
            val qrBitmap = withContext(coroutineContext + Dispatchers.IO) {
                QrCodeGenerator.createQrBitmap(value.qrcode)
            }
            binding.closeIcon.load(qrBitmap)
            binding.iconView.load(DrawableRes.img_logo)
        }
    }
}
