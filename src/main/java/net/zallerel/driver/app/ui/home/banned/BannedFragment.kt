/*
 * Shows the banned-account screen. setupViews hands each screenInfo value from BannedViewModel to
 * BannedBindingObserver, reports failed account loads through showErrorMessage, and passes the
 * activity-scoped HomeViewModel's language list to FragmentActionCallback. All observers are tied
 * to viewLifecycleOwner, so they stop when the view is destroyed. Back presses finish the hosting
 * activity.
 */
package net.zallerel.driver.app.ui.home.banned

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import callbacks.HiltFragmentBase
import callbacks.FragmentActionCallback
import app.ui.binding3.BannedInfoBaseBinding
import app.ui4.collectInLifecycle
import app.core.queue.Resource
import javax.inject.Inject
import net.zallerel.driver.app.ui.home.HomeViewModel
import app.prefs2.AppPreferences
import net.zallerel.driver.app.R

class BannedFragment : HiltFragmentBase<BannedInfoBaseBinding>() {

    override val layoutId: Int = R.layout.fragment_banned

    @Inject
    lateinit var viewModelFactory: AppPreferences

    /**
     * Scoped to this fragment and handed to the base class as its view-model owner.
     */
    private val bannedViewModel: BannedViewModel by viewModels()
    override fun getViewModelOwner(): ViewModel = bannedViewModel

    /**
     * Taken from the activity, so this is the activity's HomeViewModel instance and not a new one
     * per fragment.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * The callback is registered with the fragment as lifecycle owner, so it only intercepts back
     * presses while this fragment is at least started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press closes the whole activity instead of popping this screen.
        activity?.onBackPressedDispatcher?.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.finish()
            }
        })
    }

    override fun setupViews() {
        bannedViewModel.apply {
            // A new BannedBindingObserver is built for every emission.
            screenInfo.observe(viewLifecycleOwner) { info ->
                BannedBindingObserver(this@BannedFragment).invoke(info)
            }
            // Only Error states produce output here; a successful load reaches the screen through
            // screenInfo instead.
            accountInfoState.observe(viewLifecycleOwner) { state ->
                if (state is Resource.Error) showErrorMessage(state.exception.message, null)
            }
        }

        homeViewModel.apply {
            this.listLanguageLive.observe(viewLifecycleOwner) { languages ->
                FragmentActionCallback(this@BannedFragment, 0)(languages)
            }
        }
    }

    override fun bindViews() {
        // Apply the top and bottom insets as vertical padding of the root view.
        collectInLifecycle { top: Int, bottom: Int ->
            binding?.root?.run {
                // Left and right padding are kept, so only the vertical padding changes each time
                // new values arrive.
                this.setPadding(paddingLeft, top, paddingRight, bottom)
            }
        }
    }
}
