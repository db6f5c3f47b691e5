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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.zallerel.driver.app.ui.main.fragment.map_contribute.OptionPhotoViewModel
import net.zallerel.driver.app.utils.GalleryUtils
import net.zallerel.driver.base.ui.FragmentSuspendHost
import app.trip.items.PermissionConstants
import app.ui4.JsonHelpers.fromJson2 as fromJson

@AndroidEntryPoint
class WebVehicleSafetyActivity : Hilt_WebVehicleSafetyActivity(), FragmentSuspendHost {
    var lastMessage: String? = null

    private val optionPhotoVm: OptionPhotoViewModel by viewModels()

    private val permissionLauncher =
        registerForActivityResult(StartActivityForResultContract()) { result ->
            GalleryUtils.getImageFromUri(this, result.data) { imageUri ->
                optionPhotoVm.getPathImage(imageUri)
            }
        }

    @JvmField val cameraLauncher =
        registerForActivityResult(StartActivityForResultContract()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                optionPhotoVm.uploadImage()
            }
        }

    @JavascriptInterface
    override fun onMessage(event: String?) {
        super.onMessage(event)
        if (event == null) return
        val dto = try {
            fromJson(WebActivity.EventData::class.java, event)
        } catch (e: Exception) {
            AnalyticsLogger.logAnalytics("crash_tracking", "error" to e.message.orEmpty())
            null
        } ?: return
        vm.idEvent.postValue(dto.id.orEmpty())
        if (dto.eventName == "postUploadImage") {
            requestCameraPermission()
        }
    }

    private fun requestCameraPermission() {
        val permissions = PermissionConstants.STORAGE_PERMISSIONS
        lifecycleScope.launch(Dispatchers.Main) {
            val result = requestPermission(permissions)
            if (result.all { it.value }) {
                permissionLauncher.launch(GalleryUtils.chooseGalleryFile())
            }
        }
    }

    @JavascriptInterface
    override fun init() {
        super.init()
        val vm = optionPhotoVm
        vm.imagePath.observe(this, Observer {
            it?.let {
                vm.uploadImage()
            }
        })
        var uploadJob: Job? = null
        vm.uploadResult.observe(this, Observer {
            uploadJob?.cancel()
            uploadJob = lifecycleScope.launch {
                if (binding?.webView?.canGoBack() == true) {
                    binding?.webView?.evaluateJavascript(
                        "window.GSMJavaScriptBridge.backScreen" +
                            "('{\"authorityData\":\"${it}\"}')", null
                    )
                }
            }
        })
        supportFragmentManager.setFragmentResultListener(
            "PARAM_KEY_REQUEST_CAMERA",
            this
        ) { _, _ ->
            cameraLauncher.launch(GalleryUtils.chooseGalleryFile())
        }
    }

    override fun createViewModel(): ViewModel {
        return vm
    }
}
