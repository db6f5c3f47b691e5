/*
 * Shows a delivery confirmation dialog for one order, with texts coming from
 * ConfirmDeliveryViewModel, which is fed the language list from the activity-scoped
 * TripGlobalViewModel. The order ID is read from the arguments into the view model, and the
 * screenInfo observer fills the labels and reveals both buttons. The negative button opens a
 * vertical confirm popup built from localized keys. The positive button navigates to the
 * confirm-receive screen, and both buttons then dismiss this dialog.
 */
package net.zallerel.driver.app.ui.trip.fragment.business_delivery_service

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.deeplink5.HiltBaseFragment
import app.ui.binding3.ItemHeaderBaseBinding
import androidx.navigation.fragment.NavHostFragment
import app.ui.dialog.ConfirmVerticalDialogFragment
import app.ui.view.setDebouncedClickListener
import app.ui.dialogs.ViewClickListener
import app.trip.items.NavigationHelper
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel
import app.prefs2.AppPreferences
import app.resources2.LayoutRes
import app.resources2.ResourceIds
import app.ui4.getDimen24 as dialogHorizontalMargin
import app.ui4.getDisplayWidth

class ConfirmDeliveryDialog : HiltBaseFragment<ItemHeaderBaseBinding>() {

    override fun getLayoutId(): Int = LayoutRes.layout_confirm_delivery
    lateinit var viewModelFactory: AppPreferences

    val confirmViewModel: ConfirmDeliveryViewModel by viewModels()
    private val globalViewModel: TripGlobalViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnClickListener(ViewClickListener())

        // Width is the display width minus the margin on both sides, so 1080 px minus 2 × 72 gives
        // 936; without a context it falls back to WRAP_CONTENT, and without a dialog window
        // nothing is set.
        dialog?.window?.setLayout(
            context?.getDisplayWidth()?.minus(dialogHorizontalMargin() * 2) ?: ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun setupViews() {
        // -> get text global
        globalViewModel.listLanguageLive.observe(viewLifecycleOwner) {
            confirmViewModel.sendText(it)
        }
        confirmViewModel.screenInfo.observe(viewLifecycleOwner) {
            binding?.apply {
                tvValue.text = it.title
                tvLabel.text = it.oderID
                tvExtra.text = it.des

                infoInclude.tvNegative.text = it.btnLeft
                infoInclude.tvPositive.apply {
                    text = it.btnRight
                    // Both buttons keep their layout visibility until screenInfo first emits, then
                    // become visible.
                    visibility = View.VISIBLE
                }
                infoInclude.tvNegative.visibility = View.VISIBLE
            }
        }
    }

    override fun bindViews() {
        val bundle = arguments
        // A missing bundle or key yields an empty order ID rather than null.
        val orderId = bundle?.getString("ORDER_ID_DELIVERY") ?: ""
        confirmViewModel.orderId.value = orderId

        binding?.apply {
            infoInclude.tvNegative.setDebouncedClickListener {
                val messagePopup =
                    confirmViewModel.textMap.value?.get("partner_express_cancel_order_popup_message") ?: ""
                val bntL1 = confirmViewModel.textMap.value?.get("partner_express_cancel_order_call_center_btn") ?: ""
                val bntL2 = confirmViewModel.textMap.value?.get("partner_express_cancel_order_close_btn") ?: ""

                // Missing text keys become empty strings; the close text goes to positive and the
                // call-center text to negative. Showing on the parent manager lets the popup
                // outlive this dialog's dismiss.
                ConfirmVerticalDialogFragment.ConfirmVerticalDialogArgs.newInstance(message = messagePopup,
                    positive = bntL2,
                    negative = bntL1,
                    keyRequestPositive = "KEY_REQUEST_CANCEL_TRIP",
                ).show(parentFragmentManager, "")
                dismiss()
            }
            infoInclude.tvPositive.setDebouncedClickListener {
                NavigationHelper.navigateWithSlideAnimation(NavHostFragment.findNavController(this@ConfirmDeliveryDialog), ResourceIds.action_global_confirmReceiveFragment, null)
                dismiss()
            }
        }
    }
}
