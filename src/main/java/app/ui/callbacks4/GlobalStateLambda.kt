package app.ui.callbacks4

import net.zallerel.driver.app.ui.wallet.fragment.detail_method.DetailMethodFragment

/**
 * Observer of the wallet's translated texts; [type] names the screen. 1: the payment method
 * detail screen hands them to its view model, which builds its title, rows and button from them.
 */
class GlobalStateLambda(private val type: Int, private val source: Any) : (Map<String, String>) -> Unit {
    override fun invoke(texts: Map<String, String>) {
        when (type) {
            1 -> (source as DetailMethodFragment).viewModel.sendText(texts)
        }
    }
}
