/*
 * Runs the trip flow's camera code scanner screen: setupViews shows the title and caption from
 * ScanViewModel and forwards the language list from the activity-shared TripGlobalViewModel into
 * ScanViewModel.sendText. bindViews builds the CodeScanner, stores it in a fragment property and
 * asks for camera permissions, handing the scanner to the permission callback. onPause and
 * onResume work as a pair through resumePreview, freeing the camera on pause and restarting the
 * preview only if it was running.
 */
package net.zallerel.driver.app.ui.trip.fragment.scan_qr

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import app.prefs2.AppPreferences
import app.resources2.LayoutRes
import app.scan.ScanCallbackHandler
import app.scan.ScanFragmentBase
import app.scan.ScanPermissionCallback
import app.trip.items.PermissionConstants
import app.ui.binding3.ScannerBinding
import app.ui.view.setDebouncedClickListener
import app.ui4.collectInLifecycle
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.ScanMode
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper as ComponentContextWrapper
import callbacks.ScannerErrorCallback
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel
import com.permissionx.guolindev.PermissionX
import app.ui4.fragmentProperty

@AndroidEntryPoint
class ScanFragment : ScanFragmentBase<ScannerBinding>() {

    @Inject
    lateinit var sharedPrefs: AppPreferences
    override val layoutId: Int
        get() = LayoutRes.fragment_scan
    override val viewModel: ScanViewModel by viewModels()
    val tripViewModel:TripGlobalViewModel by activityViewModels()
    private var codeScanner: CodeScanner? by fragmentProperty()


    override fun getViewModelOwner(): ViewModel {
        return viewModel
    }

    override fun setupViews() {
        viewModel.screenInfo.observe(viewLifecycleOwner) { info ->
            binding?.let {
                it.titleView.text = info.title
                it.captionView.text = info.message
            }
        }
        // Each new list is passed on as is, so the screen text follows whatever the activity-level
        // view model emits.
        tripViewModel.listLanguageLive.observe(viewLifecycleOwner){
            viewModel.sendText(it)
        }
    }

    override fun bindViews() {
        // Shift the header views by the reported offset
        collectInLifecycle { r, _ ->
            val b = binding ?: return@collectInLifecycle
            // Multiplying by 1f gives the Float that translationY needs; all three header views
            // move by the same amount, so they stay lined up.
            b.iconView.translationY = r * 1f
            b.titleView.translationY = r * 1f
            b.captionView.translationY = r * 1f
        }
        // With no binding, the method returns here, so neither the back click nor the scanner is
        // set up.
        val b = binding ?: return
        b.iconView.setDebouncedClickListener {
            NavHostFragment.findNavController(this).navigateUp()
        }
        val ctx = context ?: return
        val b1 = binding ?: return
        val codeScanner = CodeScanner(ctx, b1.scannerView).apply {
            camera = CodeScanner.CAMERA_BACK
            formats = CodeScanner.ALL_FORMATS
            // SINGLE mode decodes one code per preview run.
            scanMode = ScanMode.SINGLE
            autoFocusMode = AutoFocusMode.SAFE
            isFlashEnabled = false
            isAutoFocusEnabled = true
            decodeCallback = ScanCallbackHandler(this@ScanFragment, this)
            errorCallback = ScannerErrorCallback()
        }
        // The local shadows the property; storing it is what lets onPause and onResume reach the
        // scanner later.
        this.codeScanner = codeScanner
        PermissionX.init(requireActivity())
            .permissions(*PermissionConstants.CAMERA_PERMISSIONS)
            .request(ScanPermissionCallback(ctx as ComponentContextWrapper, this, codeScanner))
    }

    /**
     * Remembers across a pause whether the preview had been running, so onResume does not start it
     * when it was never started.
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
        // Read before releaseResources, because releasing the camera ends the preview; a null
        // scanner gives false.
        resumePreview = codeScanner?.isPreviewActive == true
        codeScanner?.releaseResources()
        super.onPause()
    }
}
