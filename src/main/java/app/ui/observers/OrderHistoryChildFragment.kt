/*
 * Shows the order history of one order status as a bottom-sheet list. bindViews builds the
 * adapter, and setupViews streams the view model's items into it through ItemsCollector, then sets
 * the status from the fragment arguments.
 */
package app.ui.observers

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.ui4.collectInFragment
import app.ui4.fragmentProperty
import app.ui4.setIfNotEqual
import app.resources2.LayoutRes
import app.ui.binding3.RecyclerListBinding
import net.zallerel.driver.app.ui.adapters.EmptyAdapter
import net.zallerel.driver.app.ui.adapters.OrderHistoryAdapter
import net.zallerel.driver.app.ui.adapters.TitleAdapter
import net.zallerel.driver.app.ui.main.MainViewModel
import net.zallerel.driver.app.ui.main.fragment.order_history.child.OrderHistoryChildViewModel
import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.base.ui.adapters.MultiAdapter

/**
 * A fragment showing a list of order history items for the order status passed in its arguments.
 */
class OrderHistoryChildFragment : HiltBaseBottomSheet<RecyclerListBinding>() {
    override val layoutId: Int = LayoutRes.fragment_order_history_child

    override val viewModel: OrderHistoryChildViewModel by viewModels()

    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * ItemsCollector reads this to submit each list. While it is null, the collector drops the
     * list instead of failing.
     */
    internal var adapter: MultiAdapter? by fragmentProperty()

    override fun setupViews() {
        with(viewModel) {
            // Collection is bound to viewLifecycleOwner, not to the fragment itself.
            viewItems.asFlow().collectInFragment(viewLifecycleOwner, ItemsCollector(this, this@OrderHistoryChildFragment))
            setupOrderStatus()
        }
        mainViewModel.listLanguageLive.observe(viewLifecycleOwner, ObserverDispatcher(0, this)::invoke)
    }

    override fun bindViews() {
        // Without a binding, no adapter is created, so collected lists are not shown.
        val binding = this.binding ?: return
        // Load-more is launched in viewModelScope, so a running load is not cancelled along with
        // the view.
        adapter = MultiAdapter(
            EmptyAdapter(),
            TitleAdapter(),
            OrderHistoryAdapter(InvoiceDetailOpener),
            onLoadMore = { viewModel.viewModelScope.launch { viewModel.loadMoreAction() } }
        ).apply { setRecyclerView(binding.recyclerView) }
    }

    private fun OrderHistoryChildViewModel.setupOrderStatus() {
        // A missing argument, or a value with no matching status, leaves status untouched.
        arguments?.getString(PARAM_ORDER_STATUS)?.let { value ->
            OrderDetail.findStatusByValue(value)?.let { setIfNotEqual(status, it) }
        }
    }

    companion object {
        private const val PARAM_ORDER_STATUS = "PARAM_ORDER_STATUS"
    }
}
