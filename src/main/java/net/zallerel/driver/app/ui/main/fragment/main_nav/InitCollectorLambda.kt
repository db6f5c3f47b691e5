/*
 * Shows queue slot details in the toast compose view. The view model's queueSlotInfoFlow is
 * collected with collectLatest, and each non-null slot replaces the compose content with
 * ScreenContentLambda built from its title, address, estimated time and time.
 */
package net.zallerel.driver.app.ui.main.fragment.main_nav

import kotlinx.coroutines.flow.collectLatest
import androidx.compose.runtime.currentComposer
import main.navigation.ScreenContentLambda

internal class InitCollectorLambda(private val mainNavFragment: MainNavFragment) {

    internal class InitCollectorContentLambda(private val mainNavFragment: MainNavFragment) {

        suspend operator fun invoke(slotInfo: MainNavViewModel.QueueSlotInfo?) {

            // A null slot keeps the last content shown, and nothing happens when the fragment has
            // no binding.
            if (slotInfo != null) {
                mainNavFragment.binding?.toastComposeView?.let { composeView ->
                    composeView.setContent {
                        ScreenContentLambda(
                            slotInfo.title,
                            slotInfo.address,
                            slotInfo.estimatedTime,
                            slotInfo.time
                        )(currentComposer, 0)
                    }
                }
            }
        }
    }

    suspend operator fun invoke() {
        val viewModel = mainNavFragment.getViewModelOwner()
        // This call suspends while the flow is collected.
        viewModel.queueSlotInfoFlow.collectLatest { slotInfo:
            MainNavViewModel.QueueSlotInfo? ->
            InitCollectorContentLambda(mainNavFragment).invoke(slotInfo)
        }
    }
}
