/*
 * Shows an editable profile as one RecyclerView whose items come from a field adapter and an
 * avatar adapter merged into a MultiAdapter. setupViews connects the fragment-scoped view model's
 * title and item list, plus the activity-scoped language list, to handler objects bound to this
 * fragment. bindViews pads the root for the top window inset, hooks up the back button and builds
 * the adapter chain.
 */
package net.zallerel.driver.app.ui.main.fragment.update_profile

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import app.ui.binding3.SearchListBaseBinding
import delegates.autoCleared
import app.ui4.collectWhenAttached
import net.zallerel.driver.app.ui.main.MainViewModel
import net.zallerel.driver.app.ui.main.fragment.update_profile.adapters.ProfileAvatarAdapter
import net.zallerel.driver.app.ui.main.fragment.update_profile.adapters.ProfileFieldAdapter
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import net.zallerel.driver.base.ui.adapters.ViewItem
import kotlinx.coroutines.flow.Flow
import app.observers.ActionLambda
import app.observers.UiUpdateLambda
import app.deeplink.profile.ProfileUpdateBaseFragment
import app.deeplink.profile.ProfileUpdateObserver
import app.deeplink.profile.ProfileAvatarClickHandler
import app.deeplink.profile.ProfileAvatarToggleHandler
import app.ui.actions.ItemClickHandler
import net.zallerel.driver.app.R
import app.ui4.collectInLifecycle as observeWindowTop
import app.ui.view.setDebouncedClickListener

class ProfileUpdateFragment : ProfileUpdateBaseFragment<SearchListBaseBinding>() {

    override val layoutId = R.layout.fragment_list

    override val viewModel: ProfileUpdateViewModel by viewModels()

    /**
     * Shared with the hosting activity, so listLanguageLive comes from the activity's instance,
     * not one per fragment.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    var adapter: MultiAdapter by autoCleared()

    override fun setupViews() {
        // All three sources are registered against viewLifecycleOwner, so they follow the
        // fragment's view rather than the fragment itself.
        viewModel.titleInfo.observe(viewLifecycleOwner, UiUpdateLambda(5, this)::invoke)
        (viewModel.viewItemList.asFlow() as Flow<List<ViewItem>>).collectWhenAttached(viewLifecycleOwner, ProfileUpdateObserver<Any>(this, viewModel))
        mainViewModel.listLanguageLive.observe(viewLifecycleOwner, ActionLambda(7, this)::invoke)
    }

    override fun bindViews() {
        // Keep the list below the top window inset
        observeWindowTop { top, _ ->
            val root = binding?.root ?: return@observeWindowTop
            // Only the top padding is replaced: a 24px inset sets top to 24 and keeps left, right
            // and bottom as they were.
            root.setPadding(root.paddingLeft, top, root.paddingRight, root.paddingBottom)
        }
        // Without a binding or a context, the background, the back button and the adapters are all
        // left unset.
        val binding = binding ?: return
        val context = context ?: return
        binding.recyclerView.setBackgroundColor(context.getColor(R.color.white))
        binding.actionInclude.ivBack.setDebouncedClickListener {
            clearBackStack()
        }
        binding.apply {
            val multiAdapter =
                ProfileFieldAdapter(ProfileAvatarToggleHandler(this@ProfileUpdateFragment)::invoke).let { typingAdapter ->
                    ProfileAvatarAdapter(
                        ItemClickHandler(2, this@ProfileUpdateFragment)::invoke,
                        ProfileAvatarClickHandler(this@ProfileUpdateFragment)::invoke
                    ).let {
                        // The field adapter is passed first and the avatar adapter second.
                        MultiAdapter(typingAdapter, it)
                    }
                }
            multiAdapter.setRecyclerView(recyclerView)
            adapter = multiAdapter
        }
    }
}
