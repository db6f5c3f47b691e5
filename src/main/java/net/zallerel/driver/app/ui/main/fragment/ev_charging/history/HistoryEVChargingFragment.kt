/*
 * Shows the EV charging history screen. setupViews feeds two history view-model streams, the
 * header and the item list, into the bound layout and passes the main view model's language list
 * to MapResultHandler. initView pads the root for the top inset, wires the back button and builds
 * a MultiAdapter whose load-more callback launches loadMoreItems on the history view model's
 * scope. Both methods do their binding work only when binding is non-null.
 */
package net.zallerel.driver.app.ui.main.fragment.ev_charging.history

import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.triproad.MapResultHandler
import app.history.HiltEvChargingHistoryFragment
import app.history.loadHistoryCharging
import app.history.loadMoreItems
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding3.HistoryBaseBinding
import delegates.autoCleared
import app.ui4.exceptionHandler as CoroutineErrorHandler
import extensions.collectInLifecycle as collectInsetsWhileStarted
import app.ui4.observeWith
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.zallerel.driver.app.ui.adapters.EmptyAdapter
import net.zallerel.driver.app.ui.main.MainViewModel
import net.zallerel.driver.app.ui.main.fragment.ev_charging.history.adapters.HistoryEVChargingAdapter
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import net.zallerel.driver.app.R
import app.ui.view.setDebouncedClickListener

class HistoryEVChargingFragment :
    HiltEvChargingHistoryFragment<HistoryBaseBinding>() {

    override val layoutId: Int = R.layout.fragment_history_ev_charging
    /**
     * The base class gets the history view model as its owner, not the main one.
     */
    override fun getViewModelOwner(): ViewModel
        = historyViewModel

    private val historyViewModel: HistoryEVChargingViewModel by viewModels()
    /**
     * viewModels() scopes this MainViewModel to this fragment, not to the activity.
     */
    private val mainViewModel: MainViewModel by viewModels()
    var adapter: MultiAdapter by autoCleared()

    override fun setupViews() {
        val historyViewModel = historyViewModel
        // Header and list observers are added only when binding exists; the language observer
        // below is added either way.
        binding?.let { binding ->
            historyViewModel.headerLive.observe(
                viewLifecycleOwner,
                HistoryEVChargingObserver(binding)::invoke
            )
            historyViewModel.viewItemList.observeWith(
                viewLifecycleOwner,
                { loadHistoryCharging(it) }
            )
        }
        val mainViewModel = mainViewModel
        val viewLifecycleOwner = viewLifecycleOwner
        mainViewModel.listLanguageLive.observe(
            viewLifecycleOwner,
            MapResultHandler(
                3,
                this
            )::invoke
        )
    }

    /**
     * Returns at once, doing no setup, when binding is null.
     */
    override fun initView() { with(binding ?: return) {
        // Keeps the root below the top system inset
        collectInsetsWhileStarted { top, _ ->
            root.updatePadding(top = top)
        }
        // Back navigates up using the nav controller found from this fragment.
        header.btnBack.setDebouncedClickListener {
            NavHostFragment.findNavController(this@HistoryEVChargingFragment).navigateUp()
        }
        // The load-more job runs in viewModelScope on Dispatchers.IO with CoroutineErrorHandler
        // added, so it survives view recreation and stops only when the view model is cleared.
        adapter = MultiAdapter(
            items = arrayOf(EmptyAdapter(), HistoryEVChargingAdapter()),
            onLoadMore = {
                val viewModel = historyViewModel
                viewModel.viewModelScope.launch(
                    CoroutineErrorHandler + Dispatchers.IO,
                    block = { viewModel.loadMoreItems() }
                )
            }
        ).also { adapter ->
            recycler.itemAnimator = null
            // The item animator was cleared just above, before the adapter attaches to the
            // recycler.
            adapter.setRecyclerView(recycler)
        }
    }
}
}
