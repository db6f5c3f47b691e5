/*
 * Shows a bottom-sheet dialog for entering a four-character code for the phone number given in the
 * PHONE argument. Typing the fourth character launches ConfirmOtpCoroutine. The retry button
 * clears the entry and launches RetryOtpCoroutine. Both coroutines run on the view model's scope
 * and report back through LiveData, which observeViewModels connects to handler objects. initView
 * also keeps the sheet above the bottom inset and the keyboard.
 */
package app.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.flow.ChangedFlags
import app.ui.binding3.PinEntryBaseBinding
import app.ui.handlers.StateUpdateLambda
import app.ui.handlers.UiUpdateLambda
import app.ui.observers.ObserverDispatcher
import app.ui.triproad.MapResultHandler
import app.ui.view.setDebouncedClickListener
import app.ui4.collectInLifecycle
import app.ui4.exceptionHandler
import app.ui4.BundleUtils.getBundleString
import app.ui4.launchWhenViewAttached
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.zallerel.driver.app.R
import net.zallerel.driver.app.ui.home.input_phone.provider_sms.OTPProviderViewModel
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel
import net.zallerel.driver.app.ui.trip.fragment.promotion.input_customer_otp.InputCustomerOtpStateCollector
import net.zallerel.driver.app.ui.trip.fragment.promotion.input_customer_otp.InputCustomerOtpViewModel
import net.zallerel.driver.base.ui.BaseBindingFragment.LoadingMode

class InputCustomerOtpDialog() : HiltComponentFragment<PinEntryBaseBinding>() {

    override val loadingMode: LoadingMode get() {
        return LoadingMode.NONE
    }

    override val layoutId: Int get() {
        return R.layout.dialog_input_customer_otp
    }

    override fun getTheme(): Int {
        return R.style.AppTheme_BottomSheetDialog
    }

    /**
     * Registers a BottomSheetShowListener in mode 0 so the surrounding views are restyled when the
     * dialog appears. The cast throws if the base dialog is not a BottomSheetDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        app.state.snapshot.ViewUtils.makeDialogBarsTransparent(dialog)
        dialog.setOnShowListener(
            BottomSheetShowListener(
                dialog as com.google.android.material.bottomsheet.BottomSheetDialog, 0
            )
        )
        return dialog
    }

    /**
     * This view model is scoped to this fragment, while the two below are activity-scoped and
     * shared with the activity's other fragments.
     */
    val otpViewModel by viewModels<InputCustomerOtpViewModel>()

    private val tripViewModel by activityViewModels<TripGlobalViewModel>()

    private val providerViewModel by activityViewModels<OTPProviderViewModel>()

    /**
     * All observers are tied to the view lifecycle, so updates stop when the view is destroyed.
     * Confirm results arrive through customer, and retry results arrive through otpData.
     */
    override fun observeViewModels() {
        otpViewModel.title.observe(
            viewLifecycleOwner,
            Observer(UiUpdateLambda(4, this)::invoke)
        )

        ChangedFlags.collectWhenStarted(
            flow = otpViewModel.buttonInfo.asFlow(),
            lifecycleOwner = viewLifecycleOwner,
            collector = InputCustomerOtpStateCollector<Any>(this)
        )

        otpViewModel.otpData.observe(
            viewLifecycleOwner,
            Observer(StateUpdateLambda(4, this)::invoke)
        )

        otpViewModel.customer.observe(
            viewLifecycleOwner,
            Observer(ObserverDispatcher(3, this)::invoke)
        )

        tripViewModel.listLanguageLive.observe(
            viewLifecycleOwner,
            Observer(MapResultHandler(1, this)::invoke)
        )

        providerViewModel.providerSmsList.observe(
            viewLifecycleOwner,
            Observer(SmsOtpObserver(this)::invoke)
        )
    }

    override fun initView() {
        // Pad the content bottom by the reported inset.
        collectInLifecycle(this) { _, bottomInset ->
            val root = (binding ?: return@collectInLifecycle).root
            // Only the bottom padding changes; for example, an inset of 48 gives bottom padding 48
            // and leaves the other sides as they were.
            root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, bottomInset)
        }
        val viewBinding = binding ?: return
        val root: View = viewBinding.root
        // Lift the sheet above the keyboard.
        root.launchWhenViewAttached(viewLifecycleOwner) {
            if (binding == null) return@launchWhenViewAttached
            val windowInsets = ViewCompat.getRootWindowInsets(root)
            // A keyboard height of 300 moves the coordinator up with translationY -300f. Null
            // insets count as 0, which gives no shift.
            val inputMethodInset =
                windowInsets?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0
            (dialog as BottomSheetDialog).findViewById<View>(MaterialR.id.coordinator)?.translationY =
                1.0f * (-inputMethodInset)
        }

        viewBinding.apply {
            pinView.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(text: Editable?) {
                    // Runs only when the length is exactly 4. Each return to four characters, such
                    // as deleting one and retyping it, sends another confirm request.
                    if (text?.length == 4) {
                        val otpCode = pinView.text.toString()
                        val phoneNumber = getBundleString("PHONE", arguments)
                        // Runs on the view model's scope, so the request continues if the dialog
                        // is dismissed while the view model still exists.
                        otpViewModel.viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
                            ConfirmOtpCoroutine(otpViewModel, phoneNumber, otpCode)
                        }
                    }
                }

                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

            ivBack.setDebouncedClickListener {
                dismiss()
            }

            tvNegative.setDebouncedClickListener {
                // Clearing the entry triggers afterTextChanged with length 0, which sends nothing.
                pinView.text?.clear()
                val phoneNumber = getBundleString("PHONE", arguments)
                otpViewModel.viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
                    RetryOtpCoroutine(otpViewModel, phoneNumber)
                }
            }
        }
    }
}
