/*
 * Runs block after awaitUiVisibility returns on getViewModelOwner(), then on blankViewModel.
 */
package main.navigation

import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment

suspend fun MainNavFragment.lockMap(block: suspend () -> Unit) {
    getViewModelOwner().awaitUiVisibility()
    blankViewModel.value.awaitUiVisibility()
    block()
}
