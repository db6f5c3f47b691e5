package net.zallerel.driver.app.ui.main.fragment.update_profile

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import app.ui.binding3.SearchListBaseBinding
import delegate.autoCleared
import flow.collectLifecycle
import net.zallerel.driver.app.ui.main.MainViewModel
import net.zallerel.driver.app.ui.main.fragment.update_profile.adapters.ProfileAvatarAdapter
import net.zallerel.driver.app.ui.main.fragment.update_profile.adapters.ProfileFieldAdapter
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import app.observers.ActionLambda
import app.observers.UiUpdateLambda
import app.deeplink.profile.ProfileUpdateBaseFragment
import app.deeplink.profile.ProfileUpdateObserver
import net.zallerel.driver.app.R
import util.observeWindowTop
import views.click

class ProfileUpdateFragment : ProfileUpdateBaseFragment<SearchListBaseBinding>() {

    override val layoutId = R.layout.fragment_list

    override val viewModel: ProfileUpdateViewModel by viewModels()

    /**
     * Scoped to the activity, so the same MainViewModel instance is shared with the activity and
     * its other fragments.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    private var adapter: MultiAdapter by autoCleared()

    override fun setupViews() {
        // Observers are bound to the view lifecycle, so they are removed when the view is
        // destroyed and are not added twice when it is recreated.
        viewModel.uiState.observe(viewLifecycleOwner, UiUpdateLambda(5, this))
        viewModel.profileItems.asFlow().collectLifecycle(viewLifecycleOwner, ProfileUpdateObserver(this, viewModel))
        mainViewModel.listLanguageLive.observe(viewLifecycleOwner, ActionLambda(7, this))
    }

    override fun bindViews() {
        // Keep the list below the top window inset
        observeWindowTop { top, _ ->
            val root = binding?.root ?: return@observeWindowTop
            // Only the top padding changes; the other sides keep the values the layout set.
            root.setPadding(root.paddingLeft, top, root.paddingRight, root.paddingBottom)
        }
        val binding = binding ?: return
        val context = context ?: return
        binding.recyclerView.setBackgroundColor(context.getColor(R.color.white))
        binding.actionInclude.button.click {
            clearBackStack()
        }
        binding.apply {
            val multiAdapter =
                ProfileFieldAdapter(::onClickChooseGender).let { typingAdapter ->
                    ProfileAvatarAdapter(
                        itemClick = ::itemClickPopup,
                        ::takePhoto
                    ).let {
                        MultiAdapter(typingAdapter, it)
                    }
                }
            multiAdapter.setRecyclerView(recyclerView)
            adapter = multiAdapter
        }
    }
}
