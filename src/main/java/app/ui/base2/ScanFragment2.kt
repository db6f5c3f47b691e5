/*
 * Shows a camera code scanner under a header whose title and caption come from the fragment
 * arguments. bindViews builds the CodeScanner and stores it in a fragment property. It then
 * requests camera permission and hands the scanner to the permission callback instead of starting
 * it directly. onPause frees the camera and records whether a preview was running, and onResume
 * restarts only that preview. Subclasses receive decoded text through onTextUpdate and can call
 * restartPreview to scan again.
 */
package app.ui.base2

import androidx.fragment.app.viewModels
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ScanMode
import app.ui.binding3.ScannerBinding
import app.ui4.fragmentProperty
import app.ui4.collectWithLifecycle
import app.ui4.BundleUtils.getBundleString
import net.zallerel.driver.app.ui.common.scan_qr.ScanViewModel
import app.trip.items.PermissionConstants
import app.prefs2.AppPreferences
import net.zallerel.driver.app.R
import app.ui.view.setDebouncedClickListener
import androidx.navigation.fragment.NavHostFragment
import callbacks.ScannerErrorCallback

open class ScanFragment2 : BaseHiltFragment<ScannerBinding>() {

    override val layoutId = R.layout.fragment_scan

    override val viewModel: ScanViewModel by viewModels(
        ownerProducer = { this },
    )

    override fun getViewModelOwner() = viewModel

    private var codeScanner: CodeScanner by fragmentProperty()

    lateinit var authSharedPreferences: AppPreferences

    override fun setupViews() = Unit

    override fun bindViews() {
        val binding = binding ?: return
        // Moves the icon, title and caption by the collected offset. The binding is checked again
        // because the callback can run after the view is gone.
        binding.root.collectWithLifecycle(viewLifecycleOwner) { composedOffset, _ ->
            if (this.binding == null) return@collectWithLifecycle
            val yOffset = composedOffset * 1.0f
            binding.iconView.translationY = yOffset
            binding.titleView.translationY = yOffset
            binding.captionView.translationY = yOffset
        }
        binding.iconView.setDebouncedClickListener { NavHostFragment.findNavController(this).navigateUp() }
        binding.titleView.text = getBundleString("TITLE", arguments)
        binding.captionView.text = getBundleString("MESSAGE", arguments)
        val context = context ?: return
        val binding2 = this@ScanFragment2.binding ?: return
        val scanner = CodeScanner(context, binding2.scannerView)
        codeScanner = scanner
        scanner.apply {
            camera = CodeScanner.CAMERA_BACK
            formats = CodeScanner.ALL_FORMATS
            // In SINGLE mode the preview stops after the first decode, so a further scan needs
            // restartPreview.
            scanMode = ScanMode.SINGLE
            autoFocusMode = AutoFocusMode.SAFE
            isFlashEnabled = false
            isAutoFocusEnabled = true
            decodeCallback = DecodeCallback { result ->
                onTextUpdate(result.text)
            }
            errorCallback = ScannerErrorCallback()
        }

        com.permissionx.guolindev.PermissionX.init(requireActivity())
            .permissions(*PermissionConstants.CAMERA_PERMISSIONS)
            .request(CameraPermissionCallback(context, this, scanner))
    }

    /**
     * True only when onPause found an active preview, so onResume restarts just a preview that was
     * running, and it clears the flag first.
     */
    private var resumePreview = false

    override fun onResume() {
        super.onResume()
        if (resumePreview) {
            resumePreview = false
            (codeScanner as CodeScanner?)?.startPreview()
        }
    }

    override fun onPause() {
        val scanner = codeScanner as CodeScanner?
        resumePreview = scanner?.isPreviewActive == true
        scanner?.releaseResources()
        super.onPause()
    }

    /**
     * Receives the text of each decoded code. The default ignores it, so subclasses override it to
     * react to a scan.
     */
    open fun onTextUpdate(text: String) = Unit

    /** Starts the camera preview again for another scan; nothing happens while there is no scanner. */
    fun restartPreview() {
        (codeScanner as CodeScanner?)?.startPreview()
    }
}
