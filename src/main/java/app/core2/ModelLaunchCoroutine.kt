/*
 * Resolves the lazily created settings view model and starts the settings refresh in its scope on
 * the IO dispatcher, returning at once.
 */
package app.core2

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import app.ui4.exceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.zallerel.driver.app.ui.main.view.setting.SettingViewModel

class ModelLaunchCoroutine(private val modelState: ViewModelLazy<SettingViewModel>) {

    suspend operator fun invoke() {
        try {
            // First access creates the view model; errors here are only printed.
            val value = modelState.value

            value.viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
                RefreshSettingIfCanCoroutine(value)()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
