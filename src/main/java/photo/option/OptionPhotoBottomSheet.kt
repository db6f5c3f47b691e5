/*
 * Shows a bottom sheet that lets the user pick a photo from the camera or the gallery and hands
 * the result to OptionPhotoViewModel. Camera results go into imagePath, and gallery picks go
 * through getPathImage. observeData then starts uploadImage on each imagePath emission and passes
 * uploadResult to ImagePathResultLambda.
 */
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
import android.app.Activity
import android.content.Intent
import net.zallerel.driver.app.utils.GalleryUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.activity.result.contract.ActivityResultContracts
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.launch
import net.zallerel.driver.app.ui.main.MainViewModel
import net.zallerel.driver.app.ui.main.fragment.map_contribute.OptionPhotoViewModel
import net.zallerel.driver.app.ui.main.fragment.map_contribute.MapContributeOptionBinder
import net.zallerel.driver.base.ui.FragmentSuspendHost

class OptionPhotoBottomSheet : HiltFragmentBase<TextBaseBinding>(), FragmentSuspendHost {
    /**
     * Read when the camera result returns; while it is null, that result is dropped.
     */
    @JvmField var sourceKey: String? = null
    override val layoutId: Int = LayoutRes.option_photo_sheet
    val photoViewModel: OptionPhotoViewModel by viewModels()
    /** Kept as its lazy holder: MainViewModelObserverLambda reads the field. */
    @JvmField
    val mainViewModel: Lazy<MainViewModel> = activityViewModels()

    /**
     * This is a field initializer because registerForActivityResult must be called before the
     * fragment reaches the created state. Only RESULT_OK with a non-null sourceKey posts (true,
     * path) to imagePath; the local copy lets the nullable var be smart-cast.
     */
    @JvmField val permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val path = sourceKey
        if (path != null && it.resultCode == Activity.RESULT_OK) photoViewModel.imagePath.value = true to path
    }

    /**
     * GetContent gives null when the user picks nothing, which skips the rest. Otherwise the URI
     * is wrapped in an Intent for GalleryUtils, whose callback passes the resolved path to
     * getPathImage.
     */
    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) {
        it?.let { uri -> GalleryUtils.getImageFromUri(requireContext(), Intent().setData(uri)) { path -> photoViewModel.getPathImage(path) } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads the sheet root by the reported top and bottom insets
        collectInLifecycle { top, bottom ->
            val binding = binding ?: return@collectInLifecycle
            val root = binding.root
            root.setPadding(root.paddingLeft, top, root.paddingRight, bottom)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Relies on the base class building a BottomSheetDialog, since the cast throws otherwise.
        // The listener is set before the dialog is shown, so it runs on the first show.
        dialog.setOnShowListener(BottomSheetShowListener(dialog as BottomSheetDialog))
        return dialog
    }

    override fun observeData() {
        // The sheet's texts: the lambda observes the language list once (TripCallback kind 1 sends each map on).
        MainViewModelObserverLambda(this).invoke(emptyMap<String, String>())

        photoViewModel.apply {
            // A missing argument becomes the text "null" through toString, not a null value.
            photoViewModel.messageType.value = arguments?.getString("SOURCE_KEY").toString()
            screenInfo.observe(viewLifecycleOwner, MapContributeOptionBinder(this@OptionPhotoBottomSheet)::invoke)
            // The emitted pair itself is not read; each emission just starts uploadImage.
            imagePath.observe(viewLifecycleOwner) {
                uploadImage()
            }
            uploadResult.observe(viewLifecycleOwner) {
                // The loading dialog runs in the view's lifecycleScope (ImagePathResultLambda), so it
                // ends with the view.
                ImagePathResultLambda(this@OptionPhotoBottomSheet).invoke(it)
            }
        }
    }

    override fun bindViews() {
        binding?.apply {
            cancelText.setDebouncedClickListener { openPhotoSource(false) }
            libraryText.setDebouncedClickListener { dismiss() }
            cameraText.setDebouncedClickListener { openPhotoSource(true) }
        }
    }

    private fun openPhotoSource(isCamera: Boolean) {
        val permissions = if (isCamera) PermissionConstants.CAMERA_PERMISSIONS else PermissionConstants.STORAGE_PERMISSIONS
        if (isCamera) {
            // The camera path asks for its permissions through PermissionX and leaves the outcome
            // to CameraPermissionCallback, which receives the same array.
            PermissionX.init(this@OptionPhotoBottomSheet)
                .permissions(permissions.toList()).request(CameraPermissionCallback(this@OptionPhotoBottomSheet, permissions))
        } else {
            // The gallery path makes no permission request and limits the picker to image MIME
            // types.
            galleryLauncher.launch("image/*")
        }
    }
}
