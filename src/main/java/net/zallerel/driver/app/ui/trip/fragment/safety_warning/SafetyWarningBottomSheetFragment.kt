/*
 * Shows a bottom sheet of safety options. Localized labels reach the view through
 * SafetyWarningBinder, but the click handlers read the view model's current values when tapped and
 * do not observe them. Taps that come before the needed data arrives do nothing.
 */
package net.zallerel.driver.app.ui.trip.fragment.safety_warning

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.core.queue.asSuccess
import app.ui.binding3.SheetBaseBinding
import app.ui.view.setDebouncedClickListener
import app.ui2.BaseHiltFragment
import app.ui2.BottomSheetShowListener
import app.resources2.LayoutRes
import app.ui4.buildDialIntent
import app.ui4.collectInLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialog
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel
import net.zallerel.driver.base.ui.ConfirmDialogDefaults

class SafetyWarningBottomSheetFragment : BaseHiltFragment<SheetBaseBinding>() {
    override val layoutId: Int
        get() = LayoutRes.dialog_safety_warning_sheet

    /**
     * viewModels() scopes this to the fragment, so each sheet instance loads its own text and
     * config.
     */
    private val safetyViewModel: SafetyWarningViewModel by viewModels()

    private val tripViewModel: TripGlobalViewModel by activityViewModels()

    override fun observeData() {
        // Observe the safety warning text LiveData
        safetyViewModel.warningLocalize.observe(viewLifecycleOwner, SafetyWarningBinder(this))

        // Observe order detail changes
        tripViewModel.orderDetail.observe(viewLifecycleOwner) { _ ->
        }
    }

    /**
     * Setup view.
     */
    override fun initView() {
        // Only the second Int is used: it becomes the root's bottom padding, and the other three
        // sides stay as they are. If the binding is gone, nothing is updated.
        collectInLifecycle { _: Int, bottom: Int ->
            val root = binding?.root ?: return@collectInLifecycle
            root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, bottom)
        }
        binding?.ivClose?.setDebouncedClickListener {
            dismiss()
        }

        binding?.frameWalletWarning?.setDebouncedClickListener {
            // Until the language map loads, this value is null and the tap is ignored.
            val detail = safetyViewModel.warningLocalize.value ?: return@setDebouncedClickListener

            // isCancelable = false stops back or outside taps from closing the prompt. The title,
            // body and button text all come from the localized map.
            ConfirmDialogDefaults.showPromptWithDefaults(
                this@SafetyWarningBottomSheetFragment,
                isCancelable = false,
                title = detail.titleWallet,
                content = detail.desWallet,
                textYes = detail.buttonWallet
            )
        }

        binding?.frameSosWarning?.setDebouncedClickListener {
            // Only a Success resource gives data, so a tap during Loading or after an error does
            // nothing. A null SOS number becomes an empty string for the dial intent.
            val detail = safetyViewModel.diagnosticConfigState.value?.asSuccess()?.data ?: return@setDebouncedClickListener
            val phoneNumber = detail.safeSOSPhone ?: ""
            startActivity(buildDialIntent(phoneNumber))
        }

        binding?.frameCskhWarning?.setDebouncedClickListener {
            // Works the same way as the SOS entry, using the customer-support number.
            val detail = safetyViewModel.diagnosticConfigState.value?.asSuccess()?.data ?: return@setDebouncedClickListener
            val supportPhoneNumber = detail.safeCSPhone ?: ""

            val phoneNumber = supportPhoneNumber

            startActivity(buildDialIntent(phoneNumber))
        }
    }

    /**
     * Called when create dialog.
     * @param savedInstanceState The savedInstanceState.
     * @return Dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast expects the base class to build a BottomSheetDialog. Any other dialog type
        // throws ClassCastException here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetShowListener(dialog))
        return dialog

    }


}
