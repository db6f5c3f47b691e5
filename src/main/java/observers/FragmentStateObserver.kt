package observers

import net.zallerel.driver.app.ui.wallet.fragment.withdraw.WithdrawFragment

/**
 * Passes the language map to a screen's view model; the kind picks the screen. Kind 5: the
 * withdraw screen.
 */
class FragmentStateObserver(private val target: Any, private val kind: Int) : (Map<String, String>) -> Unit {
    override fun invoke(texts: Map<String, String>) {
        if (kind == 5) {
            (target as WithdrawFragment).viewModelOwner.sendText(texts)
        }
    }
}
