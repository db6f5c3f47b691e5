/*
 * Parses a JSON event string sent from the web page and acts on its event name. It can answer the
 * page with the current position through JavaScript, share the url, save a QR image of the url,
 * close the activity, or open the photo options sheet. Malformed JSON is logged to analytics and
 * the event is dropped. Unknown event names do nothing.
 */
package net.zallerel.driver.app.ui.webview

import analytics.tracking.AnalyticsLogger
import android.Manifest
import android.os.Build
import android.os.Bundle
import app.ui.binding3.WebBinding
import webview.WebActivityPermissionCallback
import ui.ListUtils
import app.map.location.LocationFlowFactory
import com.permissionx.guolindev.PermissionX as DetectionLog
import photo.option.OptionPhotoBottomSheet
import app.alert.QrCodeGenerator
import app.support.FlowAwait
import app.ui4.AndroidUtils
import app.ui4.JsonHelpers

class HandleEventJob(private val activity: WebActivity) {
    /**
     * This is a suspend function because the getUserLocation branch waits for a location from a
     * flow before it replies to the page.
     */
    suspend fun run(eventJson: String) {
        val data = try {
            JsonHelpers.fromJson2(WebActivity.EventData::class.java, eventJson)
        } catch (reportError: Exception) {
            // A null exception message is logged as an empty string, so the error pair is always
            // present.
            AnalyticsLogger.logAnalytics("crash_tracking", "error" to (reportError.message ?: ""))
            null
        } ?: return

        // An event without a name is ignored in the same way as an event that failed to parse.
        val action: String = data.eventName ?: return
        when (action) {
            "getUserLocation" -> {
                // If the awaited location is null, the page gets no reply at all, not even an
                // error.
                val location = FlowAwait.await(LocationFlowFactory.createPositionStatus()) ?: return
                // For example, latitude 10.5 and longitude 106.7 produce the call
                // setUserLocation(10.5, 106.7), built from the numbers' default string form.
                val js = "window.DriverIncomesJavaScriptBridge.setUserLocation(${location.latitude}, ${location.longitude})"
                ((this@HandleEventJob.activity.binding) as WebBinding).webView.evaluateJavascript(js, null)
            }
            "share" -> {
                AndroidUtils.shareText(activity, data.url ?: "")
            }
            "saveQR" -> {
                // The toolbar's current header text becomes the title passed along with the
                // bitmap, on both the direct path and the permission path.
                val title = ((this@HandleEventJob.activity.binding) as WebBinding).includeToolbar.tvHeader.text.toString()
                val bitmap = QrCodeGenerator.createQrBitmap(data.url ?: "")
                val permissions = ListUtils.of(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Android 13 and above saves without asking for the storage permission
                    this@HandleEventJob.activity.saveImage(bitmap, title)
                } else {
                    // Below Android 13, the bitmap and title are handed to the permission
                    // callback, so saving depends on how that callback handles the result of the
                    // request.
                    DetectionLog.init(this@HandleEventJob.activity)
                        .permissions(permissions)
                        .request(
                            WebActivityPermissionCallback(
                                permissions,
                                this@HandleEventJob.activity,
                                bitmap,
                                title
                            )
                        )
                }
            }
            "closeWebView" -> {
                this@HandleEventJob.activity.finish()
            }
            "uploadImage" -> {
                val dialog = OptionPhotoBottomSheet()

                val args = Bundle()
                args.putString("SOURCE_KEY", "")

                dialog.arguments = args
                dialog.show(activity.supportFragmentManager, "OptionPhotoBottomSheet")
            }
            else -> {
            }
        }
    }
}
