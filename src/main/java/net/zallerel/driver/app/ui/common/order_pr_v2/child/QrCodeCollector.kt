/*
 * Handles each QrCodeInfo emitted to it. After the view model reports the UI ready, it logs an
 * analytics event with the payload and session data, builds a QR bitmap off the main thread, and
 * loads that bitmap and the logo into the fragment's views. If the fragment has no binding, the
 * emission stops early.
 */
package net.zallerel.driver.app.ui.common.order_pr_v2.child

import analytics.tracking.AnalyticsLogger
import coil.load
import app.ui3.ChildQrOrderFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.alert.QrCodeGenerator
import app.resources2.DrawableRes
import kotlin.coroutines.coroutineContext

/**
 * Logs the QR generation event and shows the generated QR bitmap together with the logo.
 */
class QrCodeCollector(
    private val viewModel: ChildQrOrderViewModel,
    private val fragment: ChildQrOrderFragment
) : FlowCollector<ChildQrOrderViewModel.QrCodeInfo> {

    override suspend fun emit(value: ChildQrOrderViewModel.QrCodeInfo) {
        // Waiting first means the binding is read only after the UI is ready; a null binding skips
        // the logging as well.
        viewModel.awaitUiReady()
        val binding = fragment.binding ?: return

        val prefs = fragment.viewModelFactory
        AnalyticsLogger.logAnalytics(
            "qrcode_feature",
            "user_id" to prefs.userId,
            "session_id" to prefs.sessionId.toString(),
            "timestamp" to System.currentTimeMillis().toString(),
            "qr_content" to value.qrcode,
            "action" to "generate"
        )

        // The bitmap is created on the IO dispatcher, and the load into binding.ivClose happens in
        // the caller's context after withContext returns.
        withContext(coroutineContext + Dispatchers.IO) {
            QrCodeGenerator.createQrBitmap(value.qrcode)
        }.let { qrCodeBitmap ->
            binding.ivClose.load(qrCodeBitmap)
        }

        binding.ivIcon.load(
            DrawableRes.img_logo
        )
    }
}
