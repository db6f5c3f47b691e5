/*
 * Shows a bottom sheet where a customer phone number is typed, with observers binding title,
 * button, OTP, language and SMS-provider data. The positive button sends the typed number through
 * the fragment's view model on an IO coroutine. A result that a child fragment posts under
 * GET_USER_ID is forwarded to the parent under the caller's request key, and then the sheet
 * closes.
 */
package app.trip.promotion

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
import net.zallerel.driver.app.R
import app.ui.binding3.AbstractEditTextBinding
import app.ui.fragment.BottomSheetShowListener
import app.ui.handlers.StateUpdateLambda
import app.ui.observers.ObserverDispatcher
import app.ui.triproad.MapResultHandler
import app.ui.view.setDebouncedClickListener
import app.ui.view.setVisibleOrGone
import app.state.snapshot.ViewUtils
import app.ui4.collectInLifecycle
import app.ui4.exceptionHandler
import app.ui4.collectInLifecycle as launchCollectWith
import app.ui4.launchWhenViewAttached
import app.trip.promotion.InputCustomerPhoneSmsHandler as ProviderSmsObserver
import androidx.fragment.app.setFragmentResult
import app.ui4.BundleUtils.getBundleString
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.zallerel.driver.app.ui.home.input_phone.provider_sms.OTPProviderViewModel
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel
import net.zallerel.driver.app.ui.trip.fragment.promotion.input_customer_phone.CustomerPhoneCollector
import net.zallerel.driver.app.ui.trip.fragment.promotion.input_customer_phone.InputCustomerPhoneViewModel
import net.zallerel.driver.base.ui.BaseBindingFragment

class InputCustomerPhoneDialog : HiltBaseFragment<AbstractEditTextBinding>() {

    override val layoutId: Int = R.layout.dialog_input_customer_phone
    override val loadingMode: BaseBindingFragment.LoadingMode =
        BaseBindingFragment.LoadingMode.NONE

    /**
     * This view model is scoped to this dialog, unlike the two below, which are shared with the
     * hosting activity and its other fragments.
     */
    val inputPhoneViewModel: InputCustomerPhoneViewModel by viewModels()
    private val tripGlobalViewModel: TripGlobalViewModel by activityViewModels()
    private val otpProviderViewModel: OTPProviderViewModel by activityViewModels()

    override fun getTheme(): Int = R.style.AppTheme_BottomSheetDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws if the superclass does not create a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        ViewUtils.makeDialogBarsTransparent(dialog)
        dialog.setOnShowListener(BottomSheetShowListener(dialog, 1))
        return dialog
    }

    /**
     * Every observer is bound to the view lifecycle, so updates stop when the view is destroyed.
     */
    override fun observeViewModel() {
        inputPhoneViewModel.title.observe(viewLifecycleOwner, Observer(StateUpdateLambda(5, this)::invoke))
        inputPhoneViewModel.buttonInfo.asFlow().collectInLifecycle(viewLifecycleOwner, CustomerPhoneCollector<Any>(this))
        inputPhoneViewModel.otpData.observe(viewLifecycleOwner, Observer(ObserverDispatcher(4, this)::invoke))
        tripGlobalViewModel.listLanguageLive.observe(viewLifecycleOwner, Observer(MapResultHandler(2, this)::invoke))
        otpProviderViewModel.providerSmsList.observe(viewLifecycleOwner, Observer(ProviderSmsObserver(this)::invoke))
    }

    override fun initView() {
        // Keeps the root's bottom padding in step with the reported inset.
        launchCollectWith(this) { _, bottomInset ->
            val binding = binding ?: return@launchCollectWith
            val root = binding.root
            root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, bottomInset)
        }
        // Without a binding, none of the listeners below are set.
        val binding = binding ?: return
        // Lifts the bottom sheet above the keyboard.
        binding.root.launchWhenViewAttached(viewLifecycleOwner) {
            if (this@InputCustomerPhoneDialog.binding == null) return@launchWhenViewAttached
            val insets = ViewCompat.getRootWindowInsets(binding.root)
            // With no insets reported the offset is 0. With a 600-pixel keyboard, the coordinator
            // gets translationY -600 and moves up by that much.
            val imeBottom = insets?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0
            val dialog = this@InputCustomerPhoneDialog.dialog as BottomSheetDialog
            dialog.findViewById<View>(MaterialR.id.coordinator)
                ?.translationY = -imeBottom.toFloat()
        }
        binding.clearIcon.setDebouncedClickListener {
            // Clearing the text fires afterTextChanged, which hides this icon again.
            binding.editText.text.clear()
        }
        binding.clearLayout.apply {
            negativeText.setVisibleOrGone(true)
            negativeText.setDebouncedClickListener { dismiss() }
            positiveText.setVisibleOrGone(true)
            positiveText.setDebouncedClickListener {
                val viewModel = inputPhoneViewModel
                // The text is read on the main thread before the coroutine starts. The send runs
                // on IO in the view model's scope, so it is cancelled when that view model is
                // cleared rather than with the view, and failures go to exceptionHandler.
                val phoneNumber = binding.editText.text.toString()
                viewModel.viewModelScope.launch(
                    exceptionHandler + Dispatchers.IO,
                    block = { SendCustomerPhoneNumberCoroutine(viewModel, phoneNumber).send() },
                )
            }
        }
        // The bundle is passed unchanged to the parent fragment manager under the request key
        // taken from this dialog's arguments, and then the sheet is dismissed.
        childFragmentManager.setFragmentResultListener(
            "GET_USER_ID",
            viewLifecycleOwner,
            { _, bundle -> setFragmentResult(getBundleString("KEY_REQUEST", arguments), bundle); dismiss() }
        )
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Null, empty and whitespace-only text all count as empty, so typing only spaces
                // keeps the clear icon hidden.
                val hasText = s != null && !s.isBlank()
                binding.clearIcon.setVisibleOrGone(hasText)
            }
        })
    }
}
