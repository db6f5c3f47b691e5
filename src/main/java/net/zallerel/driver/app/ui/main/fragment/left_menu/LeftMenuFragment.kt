/*
 * Shows the left menu as one list that mixes several item types, filled from LeftMenuViewModel,
 * with language data taken from the activity-wide MainViewModel. setupViews subscribes the view to
 * the view model's streams and starts a menu refresh on the IO dispatcher. bindViews pads the root
 * for insets, wires the header buttons and builds the MultiAdapter on the recycler view. Each
 * emitted item list passes through submitItems, which waits for the view model's UI-ready signal,
 * starts an automatic transition, submits the list and then waits up to 350 ms for the list to
 * draw.
 */
package net.zallerel.driver.app.ui.main.fragment.left_menu

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding3.AbstractListBinding
import delegates.autoCleared
import app.ui.actions.ItemClickHandler
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.observers.ActionLambda
import app.observers.UiUpdateLambda
import app.navigation3.LeftMenuBaseFragment
import app.navigation3.NavigateToAccountLambda
import app.navigation3.refreshLeftMenu
import androidx.navigation.fragment.findNavController
import net.zallerel.driver.app.ui.adapters.MoreAdapter
import net.zallerel.driver.app.ui.adapters.TitleAdapter
import net.zallerel.driver.app.ui.main.MainViewModel
import net.zallerel.driver.app.ui.main.fragment.left_menu.adapters.OrderPercentLeftMenuAdapter
import net.zallerel.driver.app.ui.main.fragment.left_menu.adapters.RateLeftMenuAdapter
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import obvovia.MultiCaseConsumer
import app.prefs2.AppPreferences
import net.zallerel.driver.app.R
import app.ui4.exceptionHandler
import app.ui4.awaitDraw
import app.ui4.beginAutoTransition
import app.ui4.launchCollect
import app.ui4.collectInLifecycle
import app.ui.view.setDebouncedClickListener
import app.ui.view.setVisibleOrGone

/**
 * Left Menu Fragment
 */
class LeftMenuFragment :
    LeftMenuBaseFragment<AbstractListBinding>() {

    @Inject
    lateinit var factory: AppPreferences

    override val layoutId = R.layout.fragment_left_menu

    /**
     * Scoped to this fragment, so it lives as long as the fragment and not the hosting activity.
     */
    private val menuViewModel: LeftMenuViewModel by viewModels()
    /**
     * Gives the base class this fragment's own menu view model as the owner it works with.
     */
    override fun getViewModelOwner() = menuViewModel
    /**
     * Activity-scoped, so the fragment shares this instance with the activity's other fragments.
     */
    val mainViewModel: MainViewModel by activityViewModels()

    private var adapter: MultiAdapter by autoCleared()

    private suspend fun submitItems(list: List<Any?>) {
        // Returns without submitting if the view is already gone, so a late emission does nothing.
        val states = binding ?: return
        menuViewModel.awaitUiReady()
        // Starts the transition before the list changes, so the change is animated.
        states.root.beginAutoTransition(states.recyclerView)
        adapter?.submitList(list as List<net.zallerel.driver.base.ui.adapters.ViewItem>)
        // Suspends until the recycler view draws or 350 ms pass, whichever comes first.
        states.recyclerView.awaitDraw(350L)
    }

    override fun setupViews() {
        with(menuViewModel) {
            titleInfo.observe(viewLifecycleOwner, MultiCaseConsumer(5, this@LeftMenuFragment)::invoke)
            // Collects the LiveData as a flow tied to the view lifecycle, handing each list to
            // submitItems.
            viewItemList.asFlow().launchCollect(viewLifecycleOwner) {
                submitItems(it) }
            appVersionInfo.observe(viewLifecycleOwner, UiUpdateLambda(6, this@LeftMenuFragment)::invoke)
            mainViewModel
                .listLanguageLive
                .observe(
                    viewLifecycleOwner,
                    ActionLambda(8, this@LeftMenuFragment)::invoke
                )
        }
        with(menuViewModel) {
            // Runs in the view model's scope, so the refresh is not cancelled with the view, and
            // errors go to exceptionHandler.
            viewModelScope.launch(exceptionHandler + Dispatchers.IO) { refreshLeftMenu() }
        }
    }


    override fun bindViews() {
        // Apply the received top and bottom insets as padding of the root view
        collectInLifecycle { top, bottom ->
            binding?.let { it.root.setPadding(it.root.paddingLeft, top, it.root.paddingRight, bottom) }
        }
        binding?.apply {
            with(headerLayout){
                vLine.setVisibleOrGone(false)
                ivBack.setDebouncedClickListener { NavHostFragment.findNavController(this@LeftMenuFragment).navigateUp() }
                ivFilter.run {
                    setVisibleOrGone(true)
                    setDebouncedClickListener {
                        // Turns the header's filter icon into a button that opens the personalize
                        // screen and shows the settings image.
                        findNavController().navigate(R.id.action_leftMenuFragment_to_personalizeFragment, null, null)
                    }
                    setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_setting_personalize, null))
                }
            }
        }
        // Stops before building the adapter when there is no binding, since the adapter needs its
        // recycler view.
        binding ?: return
        adapter = MultiAdapter(
            MoreAdapter(ItemClickHandler(3, this)::invoke),
            TitleAdapter(),
            RateLeftMenuAdapter(NavigateToAccountLambda.INSTANCE::invoke),
            OrderPercentLeftMenuAdapter(),
        ).also { it.setRecyclerView(binding!!.recyclerView) }
    }

}
