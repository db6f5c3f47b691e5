/*
 * Builds the QR order screen's tab pager once the view model is ready. The view model's tab list
 * feeds a PagerStateAdapter whose pages are ChildQrOrderFragment instances, and a
 * TabLayoutMediator links the tab layout to the view pager. The public suspend wrapper lets
 * callers outside this file reach the private extension.
 */
package net.zallerel.driver.app.ui.common.order_pr_v2

import app.ui.adapter2.PagerStateAdapter
import androidx.core.os.bundleOf
import androidx.lifecycle.asFlow
import com.google.android.material.tabs.TabLayoutMediator
import app.ui3.ChildQrOrderFragment
import kotlinx.coroutines.flow.first

private suspend fun V2QrOrderFragment.setupViewPager() {
    val binding = binding ?: return
    val vm = viewModel
    vm.awaitUiReady()
    // asFlow().first() suspends until the LiveData holds a value; a null tab list ends setup
    // without installing an adapter.
    val tabInfo = vm.tabInfo.asFlow().first() ?: return
    val adapter = PagerStateAdapter<V2QrOrderViewModel.TabInfo>(
        fragmentManager     = childFragmentManager,
        lifecycle           = viewLifecycleOwner.lifecycle,
        dataList            = tabInfo,
        setTabText          = { it.text },
        fragmentFactory     = { tab ->
            ChildQrOrderFragment().apply {
                // Each page gets its own tab's type and QR content as fragment arguments.
                arguments = bundleOf(
                    "TYPE" to tab.type,
                    "DATA" to tab.qrContent
                )
            }
        }
    )

    binding.viewPager.adapter = adapter

    // This runs after the adapter is set, because TabLayoutMediator needs the pager's adapter when
    // it attaches; tab titles come from that same adapter.
    TabLayoutMediator(
        binding.tabLayout,
        binding.viewPager
    ) { tab, position ->
        tab.text = adapter.getPageTitle(position)
    }.attach()
}

/** Launched by V2QrOrderFragment.initView once the view exists. */
suspend fun setupViewPagerCoroutine(fragment: V2QrOrderFragment) = fragment.setupViewPager()
