/*
 * Drives the onboarding screen. setupViews runs RootBeer's root check on the IO dispatcher inside
 * a view-lifecycle coroutine, sends a rooted device to openSafety, and observes the sign-up config
 * and the language list. initView pads the root for insets, hides contentLayout and wires
 * debounced taps that slide to inputPhoneFragment or call the terms provider.
 */
package net.zallerel.driver.app.ui.home.onboarding

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.prefs2.AppPreferences
import app.trip.items.NavigationHelper
import app.ui.binding3.AbstractWarningBinding
import app.ui.view.setDebouncedClickListener
import app.ui.view.setVisibleOrGone
import app.ui4.collectWithLifecycle
import androidx.navigation.fragment.NavHostFragment
import com.scottyab.rootbeer.RootBeer
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.zallerel.driver.app.R
import net.zallerel.driver.app.ui.home.HomeViewModel
import onboarding.OnBoardingFragmentBase
import onboarding.OnBoardingLazyProvider

class OnBoardingFragment : OnBoardingFragmentBase<AbstractWarningBinding>() {

    override val layoutId: Int = R.layout.fragment_on_boarding

    override fun getViewModelOwner(): ViewModel = onBoardingViewModel

    @Inject lateinit var fragmentHelper : AppPreferences

    override fun setupViews() {
        // Tied to the view lifecycle, so the check is cancelled if the view is destroyed first,
        // and the code after withContext resumes on the main thread, where navigation is done.
        viewLifecycleOwner.lifecycleScope.launch {
            // Device check runs off the main thread
            val rootBeer = withContext(Dispatchers.IO) {
                // requireContext throws IllegalStateException if the fragment is detached by the
                // time this block runs.
                RootBeer(requireContext()).isRooted
            }
            if (rootBeer) {
                // Plain navigation with an empty Bundle and no NavOptions, unlike the slide
                // animation used for sign-up.
                NavHostFragment.findNavController(this@OnBoardingFragment).navigate(R.id.openSafety, Bundle(), null)
            }
        }
        onBoardingViewModel.signupConfigState.observe(viewLifecycleOwner) { state ->
        }
        // Sign-up is offered only when the operator's public config enables it.
        onBoardingViewModel.signupConfigState.observe(viewLifecycleOwner, app.trip.payment.TripObserverLambda(3, this@OnBoardingFragment)::invoke)

        homeViewModel.listLanguageLive.observe(viewLifecycleOwner) { list ->
        }
    }

    override fun initView() {
        binding?.let { binding->
            // Apply the emitted top and bottom insets as root padding
            binding.root.collectWithLifecycle(viewLifecycleOwner){ top, bottom ->
                this@OnBoardingFragment.binding ?: return@collectWithLifecycle
                // Only top and bottom change; left and right keep their current padding.
                binding.root.setPadding(
                    binding.root.paddingLeft,
                    top,
                    binding.root.paddingRight,
                    bottom
                )
            }

            binding.contentLayout.setVisibleOrGone(false)

            // Debounced so fast repeated taps do not push inputPhoneFragment twice; contentText
            // below leads to the same destination.
            binding.signupText.setDebouncedClickListener {
                NavigationHelper.navigateWithSlideAnimation(NavHostFragment.findNavController(this@OnBoardingFragment), R.id.inputPhoneFragment,null)
            }
            binding.contentText.setDebouncedClickListener {
                NavigationHelper.navigateWithSlideAnimation(NavHostFragment.findNavController(this@OnBoardingFragment), R.id.inputPhoneFragment,null)
            }
            // The terms text opens the terms-and-conditions link the chosen country stored.
            val openTerms = OnBoardingLazyProvider(0, this@OnBoardingFragment)
            binding.termsText.setDebouncedClickListener { openTerms.invoke() }
        }
    }

    private val onBoardingViewModel: OnBoardingViewModel by viewModels()

    private val homeViewModel: HomeViewModel by activityViewModels()

}
