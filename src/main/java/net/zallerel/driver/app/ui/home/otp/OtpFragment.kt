/*
 * Runs the screen where the driver types the code sent to their phone. Phone, country and SMS
 * provider are copied from the activity-scoped HomeViewModel into this fragment's OtpViewModel,
 * which then derives the title and the resend button state. A fourth typed digit starts
 * verification. The account result either restarts the app through SplashActivity, sends the
 * driver to sign-up, or shows an error message. Resend asks HomeViewModel to request a new code,
 * and that result clears the typed code here.
 */
package net.zallerel.driver.app.ui.home.otp

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding3.AbstractPinInputBinding
import app.ui4.collectWithLifecycle
import app.ui4.exceptionHandler
import app.ui4.showKeyboard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.zallerel.driver.app.ui.home.HomeViewModel
import app.otp.OtpFragmentBase
import app.otp.OtpViewModelLambda
import app.core.queue.Resource
import app.resources2.LayoutRes
import app.resources2.ResourceIds
import app.common.AppException
import app.trip.items.navigateWithSlideAnimation
import androidx.core.os.bundleOf
import app.ui.view.setDebouncedClickListener
import net.zallerel.driver.app.ui.splash.SplashActivity

class OtpFragment : OtpFragmentBase<AbstractPinInputBinding>() {
    override val layoutId = LayoutRes.fragment_otp

    override val viewModel: OtpViewModel by viewModels()

    override fun getViewModelOwner(): OtpViewModel = viewModel
    /**
     * Scoped to the activity, so it outlives this fragment; it is the source of the phone,
     * country, provider and text values fed into viewModel below.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()

    override fun setupViews() {
        with(viewModel) {
            title.observe(viewLifecycleOwner) {
                binding?.headerLayout?.keypadTitle?.text = it
            }
            // isSelected turns true only when the countdown has ended and the enable text is
            // shown.
            buttonInfo.observe(viewLifecycleOwner) {
                with(binding?.contentText) {
                    this?.text = it.text
                    this?.isSelected = it.isSelected
                }
            }
            // Dims the resend button and takes no taps while it counts down.
            buttonInfo.observe(viewLifecycleOwner, OtpSubmitObserver(this@OtpFragment)::invoke)
            otpDataLive.observe(viewLifecycleOwner) {
                when (it) {
                    is Resource.Success<*> -> {
                    }

                    is Resource.Error -> {
                    }

                    else -> {}
                }
            }
            // Holds the navigation started on success, so a later error message can wait for it to
            // finish first.
            var job: Job? = null
            accountResultLive.observe(viewLifecycleOwner) {
                // Each result is an event, handled once.
                when (val it = it.consume()) {
                    is Resource.Success<*> -> {
                        job = lifecycleScope.launch {
                            NavHostFragment.findNavController(this@OtpFragment).navigateUp()
                            // Signed in: the start routes the stored session, as at launch (the main screen for an
                            // activated driver, else home with the account's status).
                            startActivity(Intent(requireContext(), SplashActivity::class.java))
                            // Finishing this activity takes it off the back stack, so back from
                            // the new start does not return to the code screen.
                            requireActivity().finish()
                        }
                    }

                    is Resource.Error -> {
                        // No profile for this phone yet (400001): sign-up takes over, for the phone the code went to.
                        if ((it.throwable as? AppException)?.code == "400001") return@observe NavHostFragment.findNavController(this@OtpFragment).run {
                            popBackStack(ResourceIds.onBoardingFragment, false)
                            // The country code goes without its plus sign, e.g. "+84" becomes
                            // "84"; it is null when no country is set.
                            navigateWithSlideAnimation(ResourceIds.openRegisterFragment, bundleOf("PHONE_NUMBER" to homeViewModel.phoneWrap.value,
                                "PHONE_NUMBER_CODE" to homeViewModel.countryData.value?.phoneCode?.removePrefix("+")))
                        }
                        // An error message waits for any pending success navigation (join) so it
                        // is not shown over a screen being left.
                        lifecycleScope.launch {
                            if (job != null) {
                                job?.join()
                                showMessage(it.message)
                            } else {
                                showMessage(it.message)
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
        // Each value copied here makes the matching OtpViewModel source change, which recomputes
        // title and the phone used by verifyOtp.
        with(homeViewModel) {
            phoneWrap.observe(viewLifecycleOwner) {
                viewModel.phone.value = it
            }
            countryData.observe(viewLifecycleOwner) {
                viewModel.country.value = it
            }
            providerSMS.observe(viewLifecycleOwner) {
                // A null provider leaves channel null, so title falls back to the non-Zalo text.
                viewModel.channel.value = it?.provider
            }
            // Only the Error half of the pair is shown; success and loading are ignored here.
            requestOtpState.observe(viewLifecycleOwner) { result ->
                (result.second as? Resource.Error)?.let { error ->
                    showMessage(error.message)
                }
            }
            listLanguageLive.observe(viewLifecycleOwner) {
                viewModel.sendText(it)
            }
            // A resent code's result reaches this screen's otpData, which restarts the resend countdown.
            requestOtpStateEvent.observe(viewLifecycleOwner, OtpViewModelLambda(this@OtpFragment, 0)::invoke)
            // Any new request result empties the pin field, so stale digits can't be resent with a
            // new code.
            requestOtpStateEvent.observe(viewLifecycleOwner) {
                binding?.pinView?.text?.clear()
            }
        }
    }

    override fun bindViews() {
        // Nothing is wired when the view is not bound.
        val binding = binding ?: return
        // The root is padded by the top and bottom values emitted; emissions after binding has
        // gone null are dropped.
        binding.root.collectWithLifecycle(viewLifecycleOwner) { top, bottom ->
            if (this.binding == null) {
                return@collectWithLifecycle
            }
            binding.root.updatePadding(top = top, bottom = bottom)
        }
        binding.pinView.apply {
            // Deferred with post until the view is attached, so the keyboard can attach to it.
            post {
                showKeyboard(binding.pinView)
            }
            addTextChangedListener (object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Only a length of exactly 4 triggers verification, whether typed or pasted. For
            // example, typing the fourth digit of "1234" launches verifyOtp("1234"), while 1 to 3
            // digits or an emptied field do nothing.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                when {
                    // A complete 4-digit code is verified right away
                    s?.length == 4 -> {
                        // model and otp are read before launching, so the coroutine runs on
                        // viewModelScope and IO without touching the view or fragment.
                        val model = viewModel
                        val otp = s.toString()
                        model.viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
                            model.verifyOtp(otp)
                        }
                    }

                    else -> {}
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

            })
        }
        // Resend reloads providers for "OTP" through HomeViewModel. The old digits are cleared and
        // the keyboard reopened for the new code.
        binding.contentText.setDebouncedClickListener {
            homeViewModel.loadProviders("OTP")
            binding.pinView.text?.clear()
            showKeyboard(binding.pinView)
        }
        binding.headerLayout?.backButton?.setDebouncedClickListener {
            NavHostFragment.findNavController(this).navigateUp()
        }
    }
}
