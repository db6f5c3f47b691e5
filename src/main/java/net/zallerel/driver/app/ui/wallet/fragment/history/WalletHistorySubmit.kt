package net.zallerel.driver.app.ui.wallet.fragment.history

import app.ui.binding3.SearchListBaseBinding
import app.ui.view.setVisibleOrGone
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import net.zallerel.driver.base.ui.adapters.ViewItem

/**
 * Shows the list and hands [items] to the history adapter. The list is shown even without an
 * adapter; a missing adapter drops the items.
 */
fun submitWalletHistory(items: List<ViewItem>, binding: SearchListBaseBinding, adapter: MultiAdapter?) {
    binding.recyclerView.setVisibleOrGone(true)
    adapter?.submitList(items)
}
