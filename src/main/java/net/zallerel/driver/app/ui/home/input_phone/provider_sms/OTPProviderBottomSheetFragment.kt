package net.zallerel.driver.app.ui.home.input_phone.provider_sms

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.binding3.OtpBinding
import delegates.binding
import net.zallerel.driver.app.ui.home.HomeViewModel
import net.zallerel.driver.app.ui.home.input_phone.provider_sms.adapter.ProviderAdapter
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import app.cyrotra.BottomSheetShowListener
import app.cyrotra.CyroTraHiltBase
import app.cyrotra.OtpStateObserver
import net.zallerel.driver.app.R
import app.ui4.collectWithLifecycle
import app.ui4.FragmentProperty
import app.ui4.observe
import app.ui4.setIfNotEqual
import app.ui4.Event
import app.core.queue.Resource
import net.zallerel.driver.base.entity.OtpData
import net.zallerel.driver.base.entity.ProviderSMS
import kotlin.reflect.KProperty

class OTPProviderBottomSheetFragment : CyroTraHiltBase<OtpBinding>() {

    private val otpViewModel by viewModels<OTPProviderViewModel>()

    /**
     * Shared with the host activity, unlike otpViewModel, which lives only as long as this sheet.
     */
    private val homeViewModel by activityViewModels<HomeViewModel>()

    /** The list adapter's view-scoped holder (delegate slot 0, read by ProviderListObserver). */
    @JvmField
    val adapterDelegate: FragmentProperty<MultiAdapter> = binding()

    private var adapter: MultiAdapter by adapterDelegate

    /** The sheet's binding under the name its setup reads. */
    private val bind get() = binding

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
            otpViewModel.sendText(it)

        }
        homeViewModel.requestOtpStateEvent.observe(viewLifecycleOwner){
            handleOtpEventView(it)
        }
    }

    override fun initView() {
        // Without a binding there is no view to set up, so nothing gets wired.
        val b = bind ?: return
        // Pad the bottom of the root by the reported inset while the view is alive
        b.root.collectWithLifecycle(viewLifecycleOwner) { _, bottom ->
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
        // The send button asks for the code by the chosen provider; the answer comes back as this sheet's event.
        b.includedHeader?.root?.setOnClickListener {
            homeViewModel.loadProviders("OTPProviderDialog")
        }
    }

    /** A tapped or first-loaded provider becomes the sheet's selection. */
    private fun handleNavigationView(provider: ProviderSMS?) {
        otpViewModel.selectedProvider.setIfNotEqual(provider ?: return)
    }

    /** The provider list as the home screen loads it. */
    private fun handleAction(state: Resource<List<ProviderSMS>>) {
        otpViewModel.providerSmsList.setIfNotEqual(state)
    }

    /** Only the OTP requests this sheet sent ("OTPProviderDialog") reach its result. */
    private fun handleOtpEventView(event: Pair<String, Event<Resource<OtpData>>>) {
        if (event.first != "OTPProviderDialog") return
        otpViewModel.otpResult.setIfNotEqual(event.second.consume() ?: return)
    }

    companion object {
        /** The delegated properties, in slot order: the list adapter. */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val delegatedProperties: Array<KProperty<Any?>> = arrayOf(
            OTPProviderBottomSheetFragment::adapter as KProperty<Any?>
        )
    }
}
