/*
 * Shows order history as a header and two tabs over a view pager. The activity-scoped
 * MainViewModel supplies the language texts, and OrderHistoryViewModel turns them into the title
 * and the tab list. The pager is built once, after awaitUiVisibility returns, from the first tab
 * list. Each page is a child fragment given one order status, and later language updates only
 * relabel the existing tabs.
 */
package net.zallerel.driver.app.ui.main.fragment.order_history

import app.ui.adapter2.PagerStateAdapter
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import history.HiltOrderHistoryBase
import app.ui.binding3.TabBaseBinding
import androidx.core.os.bundleOf
import com.google.android.material.tabs.TabLayoutMediator
import extensions.collectInLifecycle
import app.ui.observers.OrderHistoryChildFragment
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import net.zallerel.driver.app.ui.main.MainViewModel
import app.resources2.LayoutRes
import app.ui.view.setDebouncedClickListener
import app.ui.view.setVisibleOrGone

class OrderHistoryFragment : HiltOrderHistoryBase<TabBaseBinding>() {
    override val layoutId: Int = LayoutRes.fragment_order_history
    val orderHistoryViewModel: OrderHistoryViewModel by viewModels()
    /**
     * Scoped to the activity, so the language list is shared with other screens rather than
     * rebuilt here.
     */
    val mainViewModel: MainViewModel by activityViewModels()

    override val viewModel: ViewModel
        get() = orderHistoryViewModel

    override fun setupViews() {
        orderHistoryViewModel.titleInfo.observe(viewLifecycleOwner) {
            binding?.headerBinding?.apply {
                tvTitle.text = it
            }
        }

        mainViewModel.listLanguageLive.observe(viewLifecycleOwner) {
            // The view model builds the title and the tabs from the same texts.
            orderHistoryViewModel.sendText(it)
            binding?.tabLayout?.apply {
                // Index 0 is the completed tab and index 1 the cancelled tab, the same order as
                // the view model's tab list. Before the mediator attaches, getTabAt returns null
                // and nothing is set.
                getTabAt(0)?.text = getTextMap()["history_completestatus_label"]
                getTabAt(1)?.text = getTextMap()["history_cancelstatus_label"]

            }
        }
    }

    /** The language map the tab labels are read from (the one listLanguageLive last delivered). */
    private fun getTextMap(): Map<String, String> = mainViewModel.listLanguageLive.value.orEmpty()

    override fun initView() {
        // Applies the top and bottom values it delivers as root padding and keeps the side padding
        // unchanged.
        collectInLifecycle(this) { top, bottom ->
            binding?.root?.apply {
                setPadding(
                    paddingLeft,
                    top,
                    paddingRight,
                    bottom,
                )
            }
        }
        // Without a header binding, the rest of this setup, the pager included, is skipped.
        val headerBinding = binding?.headerBinding ?: return
        headerBinding.apply {
            vLine.setVisibleOrGone(false)
            ivBack.setDebouncedClickListener {
                findNavController().navigateUp()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            binding?.apply {
                orderHistoryViewModel.awaitUiVisibility()
                // firstOrNull suspends until tabInfo holds a value and takes only that one, so
                // later language changes never rebuild the pager. A null result leaves the pager
                // without an adapter.
                val fragments = orderHistoryViewModel.tabInfo.asFlow().firstOrNull() ?: return@launch
                val pagerAdapter = PagerStateAdapter(
                    childFragmentManager,
                    viewLifecycleOwner.lifecycle,
                    fragments,
                    setTabText = { it.text },
                ) { tab ->
                    OrderHistoryChildFragment().apply {
                        // Each page's order status is passed under PARAM_ORDER_STATUS.
                        arguments = bundleOf(
                            "PARAM_ORDER_STATUS" to tab.orderStatus.value,
                        )
                    }
                }
                viewPager.adapter = pagerAdapter
                // Each tab's label comes from the adapter's page title at the same position.
                TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                    tab.text = pagerAdapter.getPageTitle(position)
                }.attach()
            }
        }
    }
}
