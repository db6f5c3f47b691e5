/*
 * Shows a non-cancelable bottom-sheet dialog that asks for location access and closes itself once
 * the outcome is settled. Its text comes from PermissionViewModel.permissionInfo. The accept
 * button either launches the system request for coarse and fine location or reports failure. The
 * launcher callback and onResume then decide when to dismiss. Failure reaches the caller as a
 * fragment result keyed by the "LOCATION_KEY_REQUEST" argument, carrying PARAM_RESULT_CODE 1.
 */
package net.zallerel.driver.app.ui.common.permission

import android.Manifest
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.ui.binding3.AmountDetailBinding
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import compat.ActivityPermissions
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions as RequestPermissionsContract
import dagger.hilt.android.AndroidEntryPoint
import extensions.collectInLifecycle
import extensions.isBackgroundLocationGranted
import extensions.isLocationGranted
import javax.inject.Inject
import app.ui.dialogs.DialogKeyListener
import app.ui.dialogs.ViewClickListener
import app.prefs2.AppPreferences
import app.resources2.LayoutRes
import permission.ui.PermissionAwareDialogFragment
import app.trip.items.linkifyText
import app.ui.binding3.tvContent
import app.ui.view.setDebouncedClickListener

@AndroidEntryPoint
class PermissionDialogFragment : PermissionAwareDialogFragment<AmountDetailBinding>() {

    override val layoutId: Int = LayoutRes.dialog_permission

    @Inject
    lateinit var authSharedPrefs: AppPreferences

    private val viewModel: PermissionViewModel by viewModels()

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment is created.
     */
    private val permissionLauncher =
        registerForActivityResult(RequestPermissionsContract()) {
            // With location granted, the dialog closes only if background location is granted too;
            // otherwise it stays open. On denial with neither rationale flag set, the caller gets
            // code 1 and the dialog closes. If a rationale flag is set, the dialog stays open for
            // another tap.
            if (requireContext().isLocationGranted) {
                if (requireContext().isBackgroundLocationGranted) {
                    this@PermissionDialogFragment.dismiss()
                }
            } else if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) &&
                !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                // A missing argument falls back to an empty result key.
                val resultCode = arguments?.getString("LOCATION_KEY_REQUEST") ?: ""
                this@PermissionDialogFragment.setFragmentResult(resultCode, bundleOf("PARAM_RESULT_CODE" to 1))
                this@PermissionDialogFragment.dismiss()
            }
        }

    override fun onResume() {
        super.onResume()
        // Closes the dialog if both permissions were granted while it was paused.
        if (requireContext().isLocationGranted &&
            requireContext().isBackgroundLocationGranted) {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnClickListener(ViewClickListener())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) = super.onCreateDialog(savedInstanceState).apply {
        // Back presses and outside taps do not cancel the dialog, which leaves dismissal to the
        // permission outcomes handled here.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun initData() {
        // Without a binding nothing is set up; without the design_bottom_sheet container, only the
        // key listener is attached.
        val binding = binding ?: return
        dialog?.setOnKeyListener(DialogKeyListener())
        val sheet = dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        val sheetBehavior = BottomSheetBehavior.from(sheet)
        sheetBehavior.state = 4
        sheetBehavior.isDraggable = false
        collectInLifecycle(this) { top: Int, bottom: Int ->
            val activity = this@PermissionDialogFragment.activity ?: return@collectInLifecycle
            binding.root.apply {
                val layoutParams = this.layoutParams
                val displayMetrics = DisplayMetrics()
                activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                val width = displayMetrics.widthPixels
                layoutParams.width = width
                // The sheet takes the display width and the display height plus both delivered
                // values, and those values become the top and bottom padding. For example, a 2000
                // px display with top 50 and bottom 30 gives a height and peekHeight of 2080, with
                // 50 and 30 padding.
                val height = displayMetrics.heightPixels + top + bottom
                layoutParams.height = height
                sheetBehavior.peekHeight = height
                this.layoutParams = layoutParams
                setPadding(paddingLeft, top, paddingRight, bottom)
            }
        }
        viewModel.permissionInfo.observe(viewLifecycleOwner) {
            binding.hintText.text = it.title
            binding.valueText.text = it.note
            // The caption is linkified with the link from the same info object, and the click is
            // handled by AuthTokenPermissionAction2.
            binding.tvContent.linkifyText(it.caption, it.link, AuthTokenPermissionAction2(this))
            binding.footerInclude.acceptText.text = it.action
        }
    }

    override fun initView() {
        val binding = binding ?: return
        binding.footerInclude.apply {
            acceptText.isSelected = true
            acceptView.isSelected = true
            acceptView.setDebouncedClickListener {
                // If location is already granted, a tap just closes the dialog. If a rationale
                // flag is set for fine or coarse location, the caller gets code 1 instead of
                // another system prompt. Otherwise the request is launched and permissionLauncher
                // handles the result.
                if (!requireContext().isLocationGranted) {
                    if (ActivityPermissions.shouldShowRationale(
                            requireActivity(),
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) ||
                        ActivityPermissions.shouldShowRationale(
                            requireActivity(),
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    ) {
                        val resultCode = arguments?.getString("LOCATION_KEY_REQUEST") ?: ""
                        this@PermissionDialogFragment.setFragmentResult(resultCode, bundleOf("PARAM_RESULT_CODE" to 1))
                        this@PermissionDialogFragment.dismiss()
                    } else permissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))
                } else this@PermissionDialogFragment.dismiss()
            }
        }
    }
}
