package net.zallerel.driver.app.ui.home.input_phone.provider_sms

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.binding3.OtpBinding
import delegates.clearing
import net.zallerel.driver.app.ui.home.HomeViewModel
import net.zallerel.driver.app.ui.home.input_phone.provider_sms.adapter.ProviderAdapter
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import app.cyrotra.BottomSheetShowListener
import app.cyrotra.CyroTraHiltBase
import app.cyrotra.OtpStateObserver
import net.zallerel.driver.app.R
import viewutils.collectWithLifecycle

class OTPProviderBottomSheetFragment : CyroTraHiltBase<OtpBinding>() {

    private val otpViewModel by viewModels<OTPProviderViewModel>()

    /**
     * Shared with the host activity, unlike otpViewModel, which lives only as long as this sheet.
     */
    private val homeViewModel by activityViewModels<HomeViewModel>()

    private var adapter by clearing<MultiAdapter>()

    override val layoutId = R.layout.otp_provider_sheet

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The cast assumes the base class creates a BottomSheetDialog. Any other Dialog type
        // throws a ClassCastException here.
        dialog.setOnShowListener(BottomSheetShowListener(dialog as BottomSheetDialog))
        return dialog
    }

    override fun observeViewModels() {
        otpViewModel.buttonInfo.observe(viewLifecycleOwner, ProviderStatusObserver(this))
        otpViewModel.screenSMSScreen.observe(viewLifecycleOwner, ProviderInfoObserver(this))
        otpViewModel.viewItemListProviderSMSDisplay.observe(
            viewLifecycleOwner,
            ProviderListObserver(this)
        )
        otpViewModel.otpResultFlow.observe(viewLifecycleOwner, OtpStateObserver(this))
        homeViewModel.providerSMS.observe(viewLifecycleOwner) {
            handleNavigationView(it)
        }
        homeViewModel.providerState.observe(viewLifecycleOwner) {
            handleAction(it)
        }
        homeViewModel.listLanguageLive.observe(viewLifecycleOwner) {

        }
        homeViewModel.requestOtpStateEvent.observe(viewLifecycleOwner){
            handleOtpEventView(it)
        }
    }

    override fun initView() {
        // Without a binding there is no view to set up, so nothing gets wired.
        val b = bind ?: return
        // Pad the bottom of the root by the reported inset while the view is alive
        collectWithLifecycle(b.root, viewLifecycleOwner) { _, bottom ->
            if (bind == null) return@collectWithLifecycle
            val root = b.root
            root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, bottom)
        }
        // A tapped provider is written to the activity-scoped HomeViewModel. The providerSMS
        // observer above then runs handleNavigationView for it, and so does any other observer in
        // the same activity.
        val providerAdapter = ProviderAdapter { _, item ->
            homeViewModel.providerSMS.value = item.data
        }

        adapter = MultiAdapter(
            *arrayOf(providerAdapter)
        ).apply { setRecyclerView(b.rcvOtp) }
        b.iconView.setOnClickListener {
            dismiss()
        }
        // Tapping the header dismisses the sheet, just as the icon does.
        b.includedHeader.root.setOnClickListener {
            dismiss()
        }
    }
}
