/*
 * Shows a warning screen whose image, texts, button labels and countdown text come from
 * ValdeVikViewModel LiveData. initView blocks back presses, applies vertical inset padding and
 * wires three debounced buttons: close clears the back stack, while positive and negative navigate
 * onward and pass along the fragment's own arguments. setupViewModels starts the observers and
 * then seeds the view model from the "time_remaining" and "msgTime" arguments. It also forwards
 * the activity-wide language list to a ClickActionHandler.
 */
package net.zallerel.driver.app.ui.main.fragment.eye_warning

import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.valdevik.ValdeVikFragmentBase
import net.zallerel.driver.app.R
import app.trip.items.navigateWithSlideAnimation
import app.ui.binding3.ProfileBindingBase
import app.ui.input.ClickActionHandler
import app.ui.view.setDebouncedClickListener
import app.ui.view.setVisibleOrGone
import app.ui4.collectInLifecycle
import app.ui4.setIfNotEqual
import coil.load
import androidx.navigation.fragment.NavHostFragment
import net.zallerel.driver.app.ui.main.MainViewModel

class ValdeVikFragment : ValdeVikFragmentBase<ProfileBindingBase>() {
    override val layoutId: Int = R.layout.fragment_warning_eye
    override val valdeVikViewModel: ValdeVikViewModel by viewModels()

    override fun initView() {
        // Back presses are consumed without any action
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) { }
        // The top and bottom values replace only the vertical padding, and the existing left and
        // right padding is kept.
        collectInLifecycle { top, bottom ->
            binding?.root?.run {
                setPadding(paddingLeft, top, paddingRight, bottom)
            }
        }
        binding?.run {
            tvClose.setDebouncedClickListener {
                clearBackStack()
            }
            tvPositive.setDebouncedClickListener {
                // The bundle this screen received is forwarded unchanged, so the next destination
                // also gets time_remaining and msgTime.
                NavHostFragment.findNavController(this@ValdeVikFragment).navigateWithSlideAnimation(
                    R.id.openTripRoadFragment,
                    arguments
                )
            }
            tvNegative.setDebouncedClickListener {
                NavHostFragment.findNavController(this@ValdeVikFragment).navigateWithSlideAnimation(
                    R.id.action_global_eyeRejectFragment,
                    arguments
                )
            }
        }
    }

    /**
     * Scoped to the activity, so it is the same instance that other fragments of the activity get.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    override fun setupViewModels() {
        valdeVikViewModel.screenInfo.observe(viewLifecycleOwner) {
            binding?.run {
                ivImage.load(it.image)
                vehicle.text = it.title
                phoneNumberValue.text = it.message
            }
        }
        valdeVikViewModel.buttonInfo.observe(viewLifecycleOwner) {
            binding?.run {
                tvClose.text = it.closeText
                // The visibility of each button follows whether its label is non-null.
                tvClose.setVisibleOrGone(it.closeText != null)
                tvPositive.text = it.createText
                tvPositive.setVisibleOrGone(it.createText != null)
                tvNegative.text = it.rejectText
                tvNegative.setVisibleOrGone(it.rejectText != null)
            }
        }
        valdeVikViewModel.countDownInfo.observe(viewLifecycleOwner) {
            binding?.run {
                phoneNumber.text = it.text
            }
        }
        // Bundle.getDouble returns 0.0 for a missing key, so only a null bundle skips this step; a
        // value such as 12.9 is truncated to 12.
        arguments?.getDouble("time_remaining")?.toLong()?.let { time ->
            valdeVikViewModel.detectionTimeSeconds setIfNotEqual time
        }
        // The msgTime argument is truncated in the same way and written to userId.
        arguments?.getDouble("msgTime")?.toLong()?.let { idMsg ->
            valdeVikViewModel.userId setIfNotEqual idMsg
        }
        // A new ClickActionHandler is built for this observer, and its invoke receives each
        // emitted language list.
        mainViewModel.listLanguageLive.observe(
            viewLifecycleOwner,
            ClickActionHandler(5, this)::invoke
        )
    }
}
