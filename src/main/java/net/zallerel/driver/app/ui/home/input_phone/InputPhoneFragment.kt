/*
 * Runs the phone-number entry screen. It links the views to a view model scoped to this screen and
 * to a home view model shared across the activity, and it both reads and writes their values.
 * setupViews subscribes collectors and observers on both models for the life of the view. initView
 * applies insets, pushes each text edit into both models, and sends the accept button either to a
 * provider reload or to the provider dialog.
 */
package net.zallerel.driver.app.ui.home.input_phone

import androidx.compose.foundation.lazy.layout.y0_2
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.navigation.fragment.NavHostFragment
import app.ui.bottomsheet.ChooseCountryDialogFragment
import app.deeplink.order.FragmentDataCallback
import app.deeplink.order.FragmentUiCallback
import app.ui.binding3.AbstractPhoneInputBinding
import app.ui4.collectWhenAttached
import app.ui4.collectWithLifecycle
import flows.collectWithLifecycle
import app.ui4.setIfNotEqual
import inputphone.OtpClickListener
import inputphone.OtpStateCollector
import inputphone.PhoneFragmentBase
import inputphone.PhoneHintCollector
import inputphone.PhoneViewModelAction
import app.trip.items.navigateWithSlideAnimation
import net.zallerel.driver.app.ui.home.HomeViewModel
import net.zallerel.driver.app.R
import app.ui.view.setDebouncedClickListener
import app.ui.view.setVisibleOrGone
import app.ui4.observe

class InputPhoneFragment : PhoneFragmentBase<AbstractPhoneInputBinding>() {
    override val layoutId = R.layout.fragment_input_phone

    /**
     * Scoped to the activity, so the phone text and provider list written here are seen by other
     * fragments of the same activity.
     */
    val homeViewModel: HomeViewModel by activityViewModels()
    override val viewModel: InputPhoneViewModel by viewModels()

    override fun getViewModelOwner(): InputPhoneViewModel = viewModel

    override fun setupViews() {
        val model = viewModel
        // Each LiveData becomes a flow tied to viewLifecycleOwner rather than to the fragment, so
        // every subscription follows the view's lifetime.
        collectWithLifecycle(model.otpEvent.asFlow(), viewLifecycleOwner, OtpStateCollector(model, this))
        collectWithLifecycle(model.buttonInfo.asFlow(), viewLifecycleOwner, ButtonInfoObserver(model, this))
        collectWithLifecycle(model.countryInfo.asFlow(), viewLifecycleOwner, CountryInfoObserver(model, this))
        collectWithLifecycle(model.hint.asFlow(), viewLifecycleOwner, PhoneHintCollector(model, this))
        model.titleInfo.observe(viewLifecycleOwner, FragmentUiCallback(1, this))
        val homeModel = homeViewModel
        homeModel.countryData.observe(viewLifecycleOwner, FragmentDataCallback(1, this))
        homeModel.countryState.observe(viewLifecycleOwner, PhoneViewModelAction(0, this))
        homeModel.requestState.observe(viewLifecycleOwner, y0_2(1, this))
    }

    override fun initView() {
        val binding = binding ?: return
        binding.root.collectWithLifecycle(viewLifecycleOwner) { paddingTop, paddingBottom ->
            if (this@InputPhoneFragment.binding == null) return@collectWithLifecycle
            binding.root.setPadding(
                binding.root.paddingLeft,
                paddingTop,
                binding.root.paddingRight,
                paddingBottom
            )
        }
        binding.root.collectWhenAttached(viewLifecycleOwner) { value: Int ->
            if (this@InputPhoneFragment.binding == null) return@collectWhenAttached
            // Moves the progress view up by the emitted amount, so 120 gives a translationY of
            // -120f.
            binding.progressLayout.progressView.translationY = -value * 1.0f
        }

        binding.framePhoneCountry.setDebouncedClickListener {
            ChooseCountryDialogFragment().show(childFragmentManager, "")
        }
        binding.ivClear.setOnClickListener(OtpClickListener(0, binding))

        binding.edtPhone.doOnTextChanged { text, _, _, _ ->
            viewModel.phoneNumber.setIfNotEqual(text.toString())
            homeViewModel.phoneState.value = text.toString()
            // The clear icon shows only for non-blank text, so "  " hides it. Any edit also hides
            // the invalid-number label.
            binding.ivClear.setVisibleOrGone(text.isNullOrBlank().not())
            binding.labelInvalid.setVisibleOrGone(false)
        }
        binding.progressLayout.acceptView.setDebouncedClickListener {
            // A null list counts as empty. With fewer than two SMS providers the list is reloaded
            // instead of opening the chooser, so one provider triggers loadProviders.
            if ((homeViewModel.providerSMSList.value.orEmpty()).size < 2) {
                homeViewModel.loadProviders("INPUT_PHONE")
            } else {
                NavHostFragment.findNavController(this@InputPhoneFragment).navigateWithSlideAnimation(R.id.openOtpProviderDialog, null)
            }
        }

        binding.headerLayout.backButton.setDebouncedClickListener {
            NavHostFragment.findNavController(this@InputPhoneFragment).navigateUp()
        }
    }
}
