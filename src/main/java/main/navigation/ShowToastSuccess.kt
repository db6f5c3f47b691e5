package main.navigation

import app.ui.view.hideView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment

// Hides the countdown view three seconds later, on the main thread of the calling scope.
internal suspend inline fun MainNavFragment.showToastSuccess(scope: CoroutineScope) {
    delay(3000)
    // The view is touched on the main thread, and binding may already be null by then.
    scope.launch(Dispatchers.Main) {
        binding?.countdownComposeView.hideView()
    }
}
