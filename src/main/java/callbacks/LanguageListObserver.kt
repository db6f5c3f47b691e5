package callbacks

import androidx.lifecycle.Observer
import app.base.viewmodel.BaseViewModel
import net.zallerel.driver.base.ui.BaseFragment

/**
 * Passes the language texts on to the screen's view model. [kind] names the screen the observer was
 * made for (6: the eye-warning reject screen); each one sends the texts the same way.
 */
class LanguageListObserver(private val kind: Int, private val fragment: BaseFragment<*>) : Observer<Map<String, String>> {
    override fun onChanged(value: Map<String, String>) {
        (fragment.getViewModelOwner() as BaseViewModel).sendText(value)
    }
}
