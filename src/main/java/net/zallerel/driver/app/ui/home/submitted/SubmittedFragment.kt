/*
 * Shows the submitted screen: an image, a title, a caption and one action button, plus the bottom
 * bar titles. setupViews observes SubmittedViewModel.info for the screen texts and the
 * activity-scoped HomeViewModel language map for the bar titles, both tied to the view lifecycle.
 * bindViews pads the root by the top and bottom insets, loads the image, and makes the button open
 * the onboarding guideline URL from preferences.
 */
package net.zallerel.driver.app.ui.home.submitted

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import coil.load
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding3.ActionItemBaseBinding
import app.deeplink4.sendDeeplink
import app.ui.submitted.SubmittedHiltFragment
import javax.inject.Inject
import net.zallerel.driver.app.ui.home.HomeViewModel
import app.prefs2.AppPreferences
import net.zallerel.driver.app.R
import app.resources2.DrawableRes
import app.ui.view.setDebouncedClickListener
import app.ui4.collectInLifecycle
import app.ui4.JsonHelpers.nullIfBlank

@AndroidEntryPoint
class SubmittedFragment : SubmittedHiltFragment<ActionItemBaseBinding>() {
    @Inject lateinit var authPrefs: AppPreferences
    override val layoutId: Int = R.layout.fragment_submitted
    override val viewModel by viewModels<SubmittedViewModel>()
    private val homeViewModel by activityViewModels<HomeViewModel>()

    override fun setupViews() {
        // The triple arrives in the order title, caption, button text, as SubmittedViewModel
        // builds it.
        viewModel.info.observe(viewLifecycleOwner) { (title, des, btn) ->
            binding!!.tvTitle.text = title
            binding!!.tvCaption.text = des
            binding!!.actionInclude.acceptText.text = btn
        }
        // Each language map change resets all three bar titles from the latest map.
        homeViewModel.listLanguageLive.observe(viewLifecycleOwner) {
            binding?.apply {
                bottomBar.titleName = getTextByKey("home_bottombar_title_name")
                bottomBar.leftTitle = getTextByKey("home_bottombar_title_workout")
                bottomBar.rightTitle = getTextByKey("home_bottombar_title_history")
            }
        }
        // The view model's texts (title, caption, button) follow the app language.
        homeViewModel.listLanguageLive.observe(viewLifecycleOwner, app.ui.handlers.UiUpdateLambda(3, this)::invoke)
    }

    /**
     * Returns an empty string if the map is not yet loaded or lacks the key.
     */
    private fun getTextByKey(key: String): String = homeViewModel.listLanguageLive.value?.get(key).orEmpty()

    override fun bindViews() {
        val binding = this.binding ?: return
        with(binding) {
            // Apply the top and bottom insets as padding on the root view.
            collectInLifecycle { top, bottom ->
                if (this@SubmittedFragment.binding == null) return@collectInLifecycle
                root.setPadding(root.paddingLeft, top, root.paddingRight, bottom)
            }

            actionInclude.root.setDebouncedClickListener {
                // A null or blank URL makes the tap do nothing.
                nullIfBlank(authPrefs.onboardingGuidelineUrl)?.let { sendDeeplink(it, null) }
            }

            ivImage.load(DrawableRes.img_submitted)
        }
    }
}
