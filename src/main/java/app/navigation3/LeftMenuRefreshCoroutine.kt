/*
 * Reloads the user profile in the view model's scope and ignores any failure.
 */
package app.navigation3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.zallerel.driver.app.ui.main.fragment.left_menu.LeftMenuViewModel

fun LeftMenuViewModel.refreshLeftMenu() {
    viewModelScope.launch {
        runCatching { getUserProfileUseCase.execute() }
    }
}
