package observers

import androidx.lifecycle.Observer
import app.base.viewmodel.BaseViewModel
import net.zallerel.driver.base.ui.BaseFragment

/**
 * Hands the trip's language texts to the screen's view model. kind names the screen that
 * observes (1: VietQR payment); every screen passes the map on the same way.
 */
class TripLanguageObserver(private val kind: Int, private val fragment: BaseFragment<*>) : Observer<Map<String, String>> {
    override fun onChanged(value: Map<String, String>) {
        (fragment.getViewModelOwner() as? BaseViewModel)?.sendText(value)
    }
}
