package app.optionselect.image

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.delegate.fragmentDelegate
import app.res.ResourceIds
import app.resources2.LayoutRes
import app.ui.binding3.RecyclerBaseBinding2
import app.ui4.collectInLifecycle
import app.ui4.extraBottomPadding
import app.ui4.navigateWithSlideAnimations
import app.ui.view.setDebouncedClickListener
import app.result.contracts.GetContentContract
import app.result.contracts.StartActivityForResultContract
import com.google.android.material.bottomsheet.BottomSheetDialog
import net.zallerel.driver.app.ui.main.MainViewModel
import net.zallerel.driver.app.ui.main.fragment.update_profile.option_select_image.OptionSelectImageViewModel
import net.zallerel.driver.app.ui.main.fragment.update_profile.option_select_image.adaptes.OptionSelectAdapter
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import androidx.navigation.fragment.NavHostFragment

class OptionSelectImageFragment : OptionSelectHiltFragment<RecyclerBaseBinding2>() {

    private val optionSelectViewModel by viewModels<OptionSelectImageViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()

    private var selectedPath: String? = null

    /**
     * Launchers are registered as property initializers because registerForActivityResult must be
     * called before the fragment is started.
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

    private var adapter: MultiAdapter? by fragmentDelegate(this)

    override fun getLayoutId() = LayoutRes.fragment_select_method

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Assumes the superclass builds a BottomSheetDialog; any other dialog type fails this
        // cast.
        dialog.setOnShowListener(BottomSheetShowListener(dialog as BottomSheetDialog))
        return dialog
    }

    override fun observeViewModels() {
        optionSelectViewModel.apply {
            titleInfo.observe(viewLifecycleOwner) {
            }
            viewItemList.observe(viewLifecycleOwner) { adapter?.submitList(it) }
        }

        mainViewModel.apply {
            // Any registerFcmState emission closes the sheet, whatever its value.
            registerFcmState.observe(viewLifecycleOwner) {
                dismiss()
            }
        }
    }

    override fun initView() {
        // Keep the list clear of the bottom inset reported for the fragment
        collectInLifecycle { _, bottomInset ->
            binding?.run {
                // Padding is rebuilt from extraBottomPadding() on each emission, so repeated
                // insets replace each other rather than accumulate.
                recyclerView.setPadding(
                    recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight,
                    extraBottomPadding() + bottomInset
                )
            }
        }

        // Tied to this fragment's lifecycle, so the listener is removed when the fragment is
        // destroyed.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "PARAM_KEY_REQUEST_CAMERA",
            this
        ) { _, _ ->
        }
        binding?.run {
            ivClose.setDebouncedClickListener {
                dismiss()
            }
            // The adapter stays null until initView runs. viewItemList updates arriving earlier
            // are skipped.
            adapter = MultiAdapter(OptionSelectAdapter(OptionItemClickAction(this@OptionSelectImageFragment))).apply {
                setRecyclerView(recyclerView)
            }
        }
    }

    fun navigateToPreview(path: String, isFromCamera: Boolean) {
        // The sheet is dismissed before navigating so the preview opens without it.
        dismiss()
        // PARAM_KEY_REQUEST falls back to an empty string, so the preview always receives a string
        // for that key.
        val data =
            bundleOf("PARAM_PATH" to path, "PARAM_KEY_REQUEST" to (arguments?.getString("PARAM_KEY_REQUEST")
                ?: ""), "PARAM_IS_FROM_CAMERA" to isFromCamera)
        NavHostFragment.findNavController(this).navigateWithSlideAnimations(
            ResourceIds.action_global_avatarPreviewFragment,
            data
        )

    }

    companion object
}
