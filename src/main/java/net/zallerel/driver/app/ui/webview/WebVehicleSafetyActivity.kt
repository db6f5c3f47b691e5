/*
 * Adds a photo upload flow to the web screen that is driven by page messages. A "postUploadImage"
 * event starts a camera permission request. A path from the camera result goes into
 * OptionPhotoViewModel, and a change to its imagePath starts the upload, whose result goes to
 * OptionPhotoStateObserver. Event ids are posted to the shared WebViewModel. init must run first
 * to register the observers and the "PARAM_KEY_REQUEST_CAMERA" result listener.
 */
package net.zallerel.driver.app.ui.webview

import analytics.tracking.AnalyticsLogger
import android.app.Activity
import android.webkit.JavascriptInterface
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartActivityForResultContract
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.zallerel.driver.app.ui.main.fragment.map_contribute.OptionPhotoViewModel
import net.zallerel.driver.app.utils.GalleryUtils
import net.zallerel.driver.base.ui.FragmentSuspendHost
import app.trip.items.PermissionConstants
import kotlin.jvm.internal.Ref
import webview.OptionPhotoStateObserver
import webview.RequestCameraPermissionCoroutine
import webview.WebVehicleSafetyResultListener
import app.ui4.JsonHelpers.fromJson2 as fromJson

@AndroidEntryPoint
class WebVehicleSafetyActivity : Hilt_WebVehicleSafetyActivity(), FragmentSuspendHost {
    var lastMessage: String? = null

    val optionPhotoVm: OptionPhotoViewModel by viewModels()

    /**
     * Both launchers are registered as fields during construction, which the Activity Result API
     * requires. Any result from the permission screen starts the permission request again.
     */
    @JvmField val permissionLauncher =
        registerForActivityResult(StartActivityForResultContract()) { requestCameraPermission() }

    @JvmField val cameraLauncher =
        registerForActivityResult(StartActivityForResultContract()) { result ->
            val path = lastMessage
            // The result is ignored unless it is RESULT_OK and lastMessage holds a path. The path
            // is stored paired with true.
            if (path != null && result.resultCode == Activity.RESULT_OK) {
                optionPhotoVm.imagePath.value = true to path
            }
        }

    @JavascriptInterface
    override fun onMessage(event: String?) {
        super.onMessage(event)
        if (event == null) return
        // Malformed JSON is logged to analytics and the message is dropped. The parent's handling
        // has already run by this point.
        val dto = try {
            fromJson(WebActivity.EventData::class.java, event)
        } catch (e: Exception) {
            AnalyticsLogger.logAnalytics("crash_tracking", "error" to e.message.orEmpty())
            null
        } ?: return
        // postValue is used because this runs on the JavaScript interface thread rather than the
        // main thread. A missing id is posted as an empty string.
        vm.idEvent.postValue(dto.id.orEmpty())
        if (dto.eventName == "postUploadImage") {
            requestCameraPermission()
        }
    }

    private fun requestCameraPermission() {
        val permissions = PermissionConstants.CAMERA_PERMISSIONS
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(Dispatchers.Main, block = RequestCameraPermissionCoroutine(this, permissions, null) as suspend CoroutineScope.() -> Unit)
    }

    @JavascriptInterface
    override fun init() {
        super.init()
        val vm = optionPhotoVm
        vm.imagePath.observe(this, Observer {
            // Any non-null path pair starts an upload, and a null value does nothing.
            it?.let {
                vm.uploadImage()
            }
        })
        val uploadStateObserver = OptionPhotoStateObserver(Ref.ObjectRef(), this, vm)
        vm.uploadResult.observe(this, Observer { uploadStateObserver(it) })
        supportFragmentManager.setFragmentResultListener(
            "PARAM_KEY_REQUEST_CAMERA",
            this,
            WebVehicleSafetyResultListener(this)
        )
    }

    override fun createViewModel(): ViewModel {
        return vm
    }
}
