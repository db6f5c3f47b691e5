/*
 * Runs a camera code-scanner screen. initView binds a back-camera CodeScanner to scannerView and
 * requests camera permissions through PermissionX, handing the scanner to ScanPermissionResult.
 * The title and caption come from the TITLE and MESSAGE arguments, and the header views shift down
 * by the top value from collectInLifecycle. onPause and onResume share resumePreview, so a running
 * preview is released on pause and restarted on return.
 */
package net.zallerel.driver.app.ui.common.qr

import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.ScanMode
import androidx.fragment.app.viewModels
import app.ui.binding3.ScannerBinding
import webview.WebVehicleSafetyCallback
import app.qr.scan.ScanPermissionResult
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper as ComponentContextWrapper
import dagger.hilt.android.AndroidEntryPoint
import app.ui4.BundleUtils
import app.ui4.collectInLifecycle
import app.qr.scan.DataBindingHiltFragment
import callbacks.ScannerErrorCallback
import javax.inject.Inject
import com.permissionx.guolindev.PermissionX
import app.prefs2.AppPreferences
import app.resources2.LayoutRes
import app.trip.items.PermissionConstants
import app.ui.view.setDebouncedClickListener
import app.ui4.fragmentProperty

@AndroidEntryPoint
class ScanFragment : DataBindingHiltFragment<ScannerBinding>() {

    override val layoutId: Int = LayoutRes.fragment_scan

    @Inject
    lateinit var viewModelFactory: AppPreferences

    override val viewModel: ScanViewModel by viewModels()

    private var codeScanner: CodeScanner? by fragmentProperty()

    override fun getViewModelOwner() = viewModel

    override fun initView() {
        collectInLifecycle { top: Int, _: Int ->
            binding?.apply {
                // Each header view moves down by top pixels; for example, top 48 gives a
                // translationY of 48f.
                iconView.translationY = top * 1.0F
                titleView.translationY = top * 1.0F
                captionView.translationY = top * 1.0F
            }
        }
        binding?.apply {
            iconView.setDebouncedClickListener {
                NavHostFragment.findNavController(this@ScanFragment).navigateUp()
            }
            context?.let { context ->
                val codeScanner = CodeScanner(context, scannerView)
                this@ScanFragment.codeScanner = codeScanner
                codeScanner.apply {
                    camera = CodeScanner.CAMERA_BACK
                    formats = CodeScanner.ALL_FORMATS
                    // Single mode stops the preview after the first decoded code, and the result
                    // goes to WebVehicleSafetyCallback.
                    scanMode = ScanMode.SINGLE
                    autoFocusMode = AutoFocusMode.SAFE
                    isFlashEnabled = false
                    isAutoFocusEnabled = true
                    decodeCallback = WebVehicleSafetyCallback(this@ScanFragment)
                    errorCallback = ScannerErrorCallback()
                }
                PermissionX.init(requireActivity())
                    .permissions(*PermissionConstants.CAMERA_PERMISSIONS)
                    .request(ScanPermissionResult(context as ComponentContextWrapper, this@ScanFragment, codeScanner))
            }
        }
    }

    override fun setupViews() {
        // Reading the property creates the lazily bound view model
        viewModel
        binding?.apply {
            titleView.text = BundleUtils.getBundleString("TITLE", arguments)
            captionView.text = BundleUtils.getBundleString("MESSAGE", arguments)
        }
    }

    /**
     * Starts false, so the first resume never starts a preview here.
     */
    private var resumePreview = false

    override fun onResume() {
        super.onResume()
        if (resumePreview) {
            resumePreview = false
            codeScanner?.startPreview()
        }
    }

    override fun onPause() {
        // Records whether the preview was running before the camera is released. For example,
        // pausing mid-scan sets this to true, and the next onResume restarts the preview and
        // clears the flag.
        resumePreview = codeScanner?.isPreviewActive == true
        codeScanner?.releaseResources()
        super.onPause()
    }
}
