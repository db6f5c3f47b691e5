package common

import net.zallerel.driver.app.ui.wallet.fragment.withdraw.WithdrawFragment
import net.zallerel.driver.base.ui.adapters.ViewItem

/**
 * Hands a screen's list rows to its adapter; the kind picks the screen. Kind 6: the withdraw
 * screen's main list.
 */
class IndexedObserver(private val kind: Int, private val target: Any) : (List<ViewItem>?) -> Unit {
    override fun invoke(items: List<ViewItem>?) {
        if (kind == 6) {
            (target as WithdrawFragment).itemsAdapter.submitList(items)
        }
    }
}
