package photo.option

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.resources2.LayoutRes
import app.trip.items.PermissionConstants
import app.ui.binding3.TextBaseBinding
import app.ui.view.setDebouncedClickListener
import app.ui4.collectInLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.result.contracts.b_2
import app.result.contracts.e_2
import kotlinx.coroutines.launch
import net.zallerel.driver.app.ui.main.MainViewModel
import net.zallerel.driver.app.ui.main.fragment.map_contribute.OptionPhotoViewModel
import net.zallerel.driver.base.ui.FragmentSuspendHost

class OptionPhotoBottomSheet : HiltFragmentBase<TextBaseBinding>(), FragmentSuspendHost {
    private var sourceKey: String? = null
    override val layoutResourceId: Int = LayoutRes.option_photo_sheet
    private val photoViewModel: OptionPhotoViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * The result is not inspected, so the camera path is re-entered whatever the outcome.
     */
    private val permissionLauncher = registerForActivityResult(e_2()) {
        openPhotoSource(true)
    }

    /**
     * A null result is ignored, and a picked uri is passed with false for the camera flag.
     */
    private val galleryLauncher = registerForActivityResult(b_2()) {
        it?.let { uri -> createData(requireContext(), uri, false, photoViewModel) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads the sheet root by the reported top and bottom insets
        collectInLifecycle { top, bottom ->
            val binding = viewBinding ?: return@collectInLifecycle
            val root = binding.root
            root.setPadding(root.paddingLeft, top, root.paddingRight, bottom)
        }
    }

    /**
     * The cast requires the base dialog to be a BottomSheetDialog, or it throws. The listener is
     * set before the dialog is shown, so it runs on the first show.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetShowListener(dialog as BottomSheetDialog))
        return dialog
    }

    override fun observerData() {
        mainViewModel.listLanguageLive.observe(viewLifecycleOwner) {
            val binding = viewBinding ?: return@observe
            it.text(binding.txtLibrary, binding.txtCamera, binding.txtCancel)
        }

        photoViewModel.apply {
            // toString() on a missing argument gives the string "null" rather than null.
            photoViewModel.messageType.k(arguments?.getString("SOURCE_KEY").toString())
            setScreenInfo.observe(viewLifecycleOwner) {
                // Safe calls skip these updates when no view exists.
                viewBinding?.resolution = resolution
                viewBinding?.title = title
            }
            imagePath.observe(viewLifecycleOwner) {
                g0()
            }
            uploadResult.observe(viewLifecycleOwner) {
                // lifecycleScope follows the fragment, not its view, so this can outlive a
                // recreated view.
                lifecycleScope.launch {
                    showSuspendDialog(j(), false)
                }
            }
        }
    }

    override fun bindClickListeners() {
        viewBinding?.apply {
            txtLibrary.setDebouncedClickListener { openPhotoSource(false) }
            txtCancel.setDebouncedClickListener { g0() }
            txtCamera.setDebouncedClickListener { openPhotoSource(true) }
        }
    }

    private fun openPhotoSource(isCamera: Boolean) {
        val permissions = if (isCamera) PermissionConstants.CAMERA_PERMISSIONS else PermissionConstants.STORAGE_PERMISSIONS
        // Only the camera path goes through permission handling. The library path opens the picker
        // directly, filtered to images.
        if (isCamera) {
            bj.a_2().apply {
                b = this@OptionPhotoBottomSheet
                a(permissions.toList()).e(CameraPermissionCallback(this@OptionPhotoBottomSheet, permissions))
            }
        } else {
            galleryLauncher.launch("image/*")
        }
    }
}
