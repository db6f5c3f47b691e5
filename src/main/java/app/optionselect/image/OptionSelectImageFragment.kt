/*
 * Shows a bottom sheet that lists ways to get an image and leads to the avatar preview. The list
 * adapter gets a click action holding this fragment. The camera, app settings and content pick
 * each return through an activity result launcher whose handler is given this fragment. The title
 * and list come from the fragment's own view model, and the localized texts come from the
 * activity's main view model. The settings launcher starts only when a camera request result
 * arrives through the activity's fragment manager.
 */
package app.optionselect.image

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui4.FragmentProperty
import app.resources2.ResourceIds
import app.resources2.LayoutRes
import app.ui.binding3.RecyclerBaseBinding2
import app.ui4.collectInLifecycle
import app.ui4.extraBottomPadding
import app.ui4.navigateWithSlideAnimations
import app.ui.view.setDebouncedClickListener
import androidx.activity.result.contract.ActivityResultContracts.GetContent as GetContentContract
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartActivityForResultContract
import com.google.android.material.bottomsheet.BottomSheetDialog
import net.zallerel.driver.app.ui.main.MainViewModel
import net.zallerel.driver.app.ui.main.fragment.update_profile.option_select_image.OptionSelectImageViewModel
import net.zallerel.driver.app.ui.main.fragment.update_profile.option_select_image.adaptes.OptionSelectAdapter
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import androidx.navigation.fragment.NavHostFragment
import androidx.activity.result.ActivityResult
import android.net.Uri
import app.confirmreceive.observer.ViewModelObserver
import app.trip.payment.PaymentReceiptListener
import app.trip.payment.TripPaymentResultListener
import app.ui4.appSettingsIntent
import kotlin.reflect.KProperty

class OptionSelectImageFragment : OptionSelectHiltFragment<RecyclerBaseBinding2>() {

    /**
     * Kept as the Lazy itself, so callers read it through value; the view model is created on the
     * first such read.
     */
    @JvmField val optionSelectViewModel = viewModels<OptionSelectImageViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()

    /**
     * Null until a path is stored; it is public so the result handlers given this fragment can
     * reach it.
     */
    @JvmField var selectedPath: String? = null

    /**
     * Launchers are registered while the fragment is being built, because the result API requires
     * registration before the fragment reaches the created state.
     */
    private val cameraLauncher = registerForActivityResult(StartActivityForResultContract()) {
        onCameraResult(it)
    }

    private val galleryLauncher = registerForActivityResult(StartActivityForResultContract()) {
        onGalleryResult(it)
    }

    private val cropLauncher = registerForActivityResult(GetContentContract()) {
        onCropResult(it)
    }

    /** The camera capture launcher and the gallery picker, as the permission callback names them. */
    @JvmField val takePhotoLauncher = cameraLauncher
    @JvmField val pickImageLauncher = cropLauncher

    /** A finished capture opens the preview of the photo written to [selectedPath]. */
    private fun onCameraResult(result: ActivityResult) = TripPaymentResultListener(this).onActivityResult(result)

    /** Back from the app settings: the camera permission is asked again, then the camera opens. */
    private fun onGalleryResult(result: ActivityResult) = ActivityResultHandler(0, this).onActivityResult(result)

    /** A picked image is copied to a file and opened in the preview. */
    private fun onCropResult(uri: Uri?) = PaymentReceiptListener(this).onActivityResult(uri)

    /** The list adapter, made in initView (delegate slot 0). */
    @JvmField val adapterDelegate = FragmentProperty<MultiAdapter>(this) { null }

    /**
     * Null before initView sets it, so its use in observeViewModels goes through a null check.
     */
    private var adapter: MultiAdapter? by adapterDelegate

    override val layoutId = LayoutRes.fragment_select_method

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The cast expects the superclass to build a BottomSheetDialog; the listener clears the
        // sheet backgrounds on show.
        dialog.setOnShowListener(BottomSheetShowListener(dialog as BottomSheetDialog))
        return dialog
    }

    override fun observeViewModels() {
        optionSelectViewModel.value.apply {
            titleInfo.observe(viewLifecycleOwner) {
                binding?.tvTitle?.text = it
            }
            viewItemList.observe(viewLifecycleOwner) { adapter?.submitList(it) }
        }

        mainViewModel.apply {
            // The localized texts feed the title, the options and the camera permission dialog.
            listLanguageLive.observe(viewLifecycleOwner) {
                ViewModelObserver(5, this@OptionSelectImageFragment)(it)
            }
        }
    }

    override fun initView() {
        // Keep the list clear of the bottom inset reported for the fragment
        collectInLifecycle { _, bottomInset ->
            binding?.run {
                // Only the bottom padding changes: for example, extraBottomPadding 16 and an inset
                // of 48 give 64, while the other sides keep their values.
                recyclerView.setPadding(
                    recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight,
                    extraBottomPadding() + bottomInset
                )
            }
        }

        // The activity's fragment manager delivers the result under this key while this fragment
        // is at least started; if no settings intent can be built, nothing is launched.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "PARAM_KEY_REQUEST_CAMERA",
            this
        ) { _, _ ->
            requireContext().appSettingsIntent()?.let { galleryLauncher.launch(it) }
        }
        binding?.run {
            ivClose.setDebouncedClickListener {
                dismiss()
            }
            // A fresh LongRef is made on each initView and shared by all calls of this click
            // action.
            adapter = MultiAdapter(OptionSelectAdapter(OptionItemClickAction(kotlin.jvm.internal.Ref.LongRef(), this@OptionSelectImageFragment)::invoke)).apply {
                setRecyclerView(recyclerView)
            }
        }
    }

    /**
     * The sheet is dismissed before navigating; the request key from this fragment's arguments is
     * passed on, or an empty string if it is absent.
     */
    fun navigateToPreview(path: String, isFromCamera: Boolean) {
        dismiss()
        val data =
            bundleOf("PARAM_PATH" to path, "PARAM_KEY_REQUEST" to (arguments?.getString("PARAM_KEY_REQUEST")
                ?: ""), "PARAM_IS_FROM_CAMERA" to isFromCamera)
        NavHostFragment.findNavController(this).navigateWithSlideAnimations(
            ResourceIds.action_global_avatarPreviewFragment,
            data
        )

    }

    companion object {
        /** The delegated properties, in slot order: the list adapter. */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val delegates: Array<KProperty<Any?>> = arrayOf(OptionSelectImageFragment::adapter as KProperty<Any?>)
    }
}
