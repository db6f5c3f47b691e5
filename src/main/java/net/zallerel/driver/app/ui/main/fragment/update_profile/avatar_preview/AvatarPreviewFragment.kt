/*
 * Shows a picked or captured avatar image and lets the user either confirm it for upload or pick
 * again. It returns to the profile-update screen once the upload succeeds. The fragment reads the
 * path and camera flag from its arguments and passes them to AvatarPreviewViewModel.setPath. It
 * then draws the image, title and buttons from the view model's LiveData. Confirming launches
 * uploadAvatarAsync in the view model's scope, and the observed uploadResult either pops back or
 * shows the error message. Picking again first requests camera or storage permissions, matching
 * where the current image came from.
 */
package net.zallerel.driver.app.ui.main.fragment.update_profile.avatar_preview

import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.avatar.AvatarPermissionResultListener
import app.avatar.AvatarPreviewResultListener
import app.avatar.AvatarUriSelectionListener
import app.avatar.HiltInjectedAvatarFragment
import avatar.uploadAvatarAsync
import app.ui.binding3.PagerBaseBinding
import coil.load
import coil.request.CachePolicy
import coil.transform.RoundedCornersTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.zallerel.driver.app.R
import net.zallerel.driver.app.ui.main.MainViewModel
import app.trip.items.PermissionConstants
import app.core.queue.Resource
import ui.onClick
import app.ui.view.setVisibleOrGone
import app.ui4.SpaceSizes as ScreenSizes
import util.beginAutoTransition
import app.ui4.exceptionHandler
import util.orFalse
import util.retrieveDimens

class AvatarPreviewFragment : HiltInjectedAvatarFragment<PagerBaseBinding>() {

    override val layoutId = R.layout.fragment_avatar_preview
    override fun getViewModelOwner() = viewModel
    override val viewModel: AvatarPreviewViewModel by viewModels()
    private val mainViewModel by activityViewModels<MainViewModel>()

    /**
     * Both launchers are registered as fields, at fragment construction, because the Activity
     * Result API requires registration before the fragment is started; their callbacks receive
     * this fragment.
     */
    @JvmField val galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), AvatarUriSelectionListener(this) as ActivityResultCallback<Uri?>)
    @JvmField val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AvatarPreviewResultListener(this) as ActivityResultCallback<ActivityResult>)

    @JvmField
    var path: String? = null

    override fun setupViews() {
        with(getViewModelOwner()) {
            pathLiveData.observe(viewLifecycleOwner) {
                val view = binding?.ivAvatar ?: return@observe
                // it.second is the file path; it.first is the camera flag.
                view.load(it.second) {
                    val size = ScreenSizes.dimen12 * 1f
                    transformations(RoundedCornersTransformation(topLeft = size, topRight = size, bottomRight = size, bottomLeft = size))
                    // With memory and disk caching off, Coil decodes the file on every emission,
                    // so a new image written to the same path is not shown from a cached copy.
                    memoryCachePolicy(CachePolicy.DISABLED)
                    diskCachePolicy(CachePolicy.DISABLED)
                }
            }

            titleInfo.observe(viewLifecycleOwner) {
                val view = binding?.secondary?.titleText ?: return@observe
                view.text = it
            }

            buttonInfo.observe(viewLifecycleOwner) {
                val binding = binding?.primary ?: return@observe
                binding.root.beginAutoTransition()
                binding.positiveText.text = it.createText
                binding.positiveText.setVisibleOrGone(true)
                binding.negativeText.text = it.rejectText
                binding.negativeText.setVisibleOrGone(true)
                // This overrides the visibility set two lines above: the retake button is hidden
                // while the upload is loading, and the progress bar shows in its place.
                binding.negativeText.setVisibleOrGone(!it.isLoading)
                binding.progressBar.setVisibleOrGone(it.isLoading)
            }

            uploadResult.observe(viewLifecycleOwner) {
                // Popping with inclusive false leaves profileUpdateFragment on top of the back
                // stack.
                if (it is Resource.Success) findNavController().popBackStack(R.id.profileUpdateFragment, false)
                if (it is Resource.Error) showErrorMessage(it.exception.message, null)
            }
        }

        // A missing argument yields an empty path and a false camera flag.
        val path = arguments?.getString("PARAM_PATH") ?: ""
        val isFromCamera = arguments?.getBoolean("PARAM_IS_FROM_CAMERA", false).orFalse()

        getViewModelOwner().setPath(path, isFromCamera)
        // The view model's texts (title, buttons) follow the app language.
        mainViewModel.listLanguageLive.observe(viewLifecycleOwner, app.ui.notification.NotificationFragmentLambda(1, this)::invoke)
    }

    override fun initView() {
        // The callback applies the top and bottom values as root padding and keeps the existing
        // side padding; it does nothing once the binding is gone.
        retrieveDimens { top, bottom ->
            val root = binding?.root ?: return@retrieveDimens
            root.setPadding(root.paddingLeft, top, root.paddingRight, bottom)
        }

        val binding = binding ?: return
        with(binding) {
            secondary.closeButton.onClick {
                clearBackStack()
            }
            with(primary) {
                positiveText.onClick {
                    with(getViewModelOwner()) {
                        // The upload runs on the IO dispatcher in viewModelScope, so it follows
                        // the view model's lifetime rather than the view's, and exceptionHandler
                        // receives any exception it throws.
                        viewModelScope.launch(exceptionHandler + Dispatchers.IO) { uploadAvatarAsync() }
                    }
                }
                negativeText.onClick {
                    // The same argument read in setupViews picks the permission set: camera
                    // permissions after a camera capture, storage permissions otherwise.
                    val isFromCamera = arguments?.getBoolean("PARAM_IS_FROM_CAMERA", false).orFalse()
                    val permissions = if (isFromCamera) PermissionConstants.cameraPermissions else PermissionConstants.storagePermissions
                    // request the permissions needed before picking a new photo
                    com.permissionx.guolindev.PermissionX.init(requireActivity())
                        .permissions(permissions.toList())
                        .request(
                            AvatarPermissionResultListener(
                                this@AvatarPreviewFragment,
                                permissions,
                                isFromCamera
                            )
                        )
                }
            }
        }
    }
}
