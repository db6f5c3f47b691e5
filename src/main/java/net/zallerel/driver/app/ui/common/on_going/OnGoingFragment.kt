package net.zallerel.driver.app.ui.common.on_going

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.core.queue.Resource
import app.resources2.LayoutRes
import app.ui.binding3.SearchListBaseBinding
import app.ui.view.setDebouncedClickListener
import app.ui.view.setVisibleOrGone
import app.ui4.collectInFragment
import app.ui4.collectInLifecycle
import app.ui4.fragmentProperty
import callbacks.FragmentStateCallback
import kotlinx.coroutines.launch
import net.zallerel.driver.app.ui.adapters.EmptyAdapter
import net.zallerel.driver.app.ui.adapters.OrderHistoryAdapter
import net.zallerel.driver.app.ui.adapters.TitleAdapter
import net.zallerel.driver.app.ui.main.MainViewModel
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import ongoing.HiltOnGoingFragment
import ongoing.OrderItemClickHandler
import ongoing.OrderListCollector
import ongoing.RefreshOnGoingCoroutine

/**
 * The driver's orders still on going, grouped by day. A tap opens the order, its trip or its
 * detail (OrderItemClickHandler).
 */
class OnGoingFragment : HiltOnGoingFragment<SearchListBaseBinding>() {
    override val layoutId: Int = LayoutRes.fragment_list

    override val viewModel: OnGoingViewModel by viewModels()

    private val mainViewModel: MainViewModel by activityViewModels()

    var adapter: MultiAdapter? by fragmentProperty()

    override fun setupViews() {
        viewModel.titleInfo.observe(viewLifecycleOwner) { title ->
            binding?.actionInclude?.tvHeader?.text = title
        }
        // A failed load (only when no order was listed yet) shows the error and leaves the screen.
        viewModel.onGoingState.observe(viewLifecycleOwner) { state ->
            if (state is Resource.Error) {
                showException(state.throwable)
                clearBackStack()
            }
        }
        viewModel.viewItemList.asFlow().collectInFragment(viewLifecycleOwner, OrderListCollector(this, viewModel))
        // The texts of the view model (header, status labels) follow the app language.
        mainViewModel.listLanguageLive.observe(viewLifecycleOwner, FragmentStateCallback(this, 6)::invoke)
    }

    override fun bindViews() {
        // Insets go onto the root's top and bottom padding.
        collectInLifecycle { top, bottom ->
            binding?.root?.run {
                setPadding(paddingLeft, top, paddingRight, bottom)
            }
        }
        val binding = binding ?: return
        binding.headerInclude.root.setVisibleOrGone(false)
        binding.actionInclude.ivBack.setDebouncedClickListener {
            NavHostFragment.findNavController(this).navigateUp()
        }
        adapter = MultiAdapter(
            EmptyAdapter(),
            TitleAdapter(),
            OrderHistoryAdapter(OrderItemClickHandler(this)),
        ).apply { setRecyclerView(binding.recyclerView) }
    }

    override fun onResume() {
        super.onResume()
        // Back from an order or a trip the list is loaded again, unless a load is still pending.
        lifecycleScope.launch { RefreshOnGoingCoroutine(viewModel)() }
    }
}
