package observers

import net.zallerel.driver.app.ui.wallet.fragment.withdraw.WithdrawFragment
import net.zallerel.driver.base.ui.adapters.ViewItem

/**
 * Hands a screen's secondary list rows to their adapter; the kind picks the screen. Kind 5: the
 * withdraw screen's amount suggestions.
 */
class FragmentDataObserver(private val target: Any, private val kind: Int) : (List<ViewItem>?) -> Unit {
    override fun invoke(items: List<ViewItem>?) {
        if (kind == 5) {
            (target as WithdrawFragment).suggestionsAdapter.submitList(items)
        }
    }
}
