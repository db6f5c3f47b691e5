/*
 * After blankViewModel's awaitUiVisibility returns, shows CodBottomSheet in childFragmentManager
 * when shouldShow is true.
 */
package main.navigation

import app.cod.CodBottomSheet
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment

suspend fun MainNavFragment.showCodSheet(shouldShow: Boolean) {
    blankViewModel.value.awaitUiVisibility()
    if (shouldShow) CodBottomSheet().show(childFragmentManager, "CodBottomSheet")
}
