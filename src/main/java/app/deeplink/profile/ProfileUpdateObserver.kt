/*
 * Feeds each emitted list of view items into the profile update fragment's adapter, waiting for
 * the view model's UI to be ready and animating the change.
 */
package app.deeplink.profile

import app.ui4.beginAutoTransition
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.app.ui.main.fragment.update_profile.ProfileUpdateFragment
import net.zallerel.driver.app.ui.main.fragment.update_profile.ProfileUpdateViewModel
import net.zallerel.driver.base.ui.adapters.ViewItem

class ProfileUpdateObserver<T>(
    val fragment: ProfileUpdateFragment,
    val viewModel: ProfileUpdateViewModel,
) : FlowCollector<List<ViewItem>> {

    override suspend fun emit(items: List<ViewItem>) {
        // The binding is read before suspending and reused afterwards.
        val view = fragment.binding ?: return
        viewModel.awaitUiReady()
        // The transition starts before submitList, so the list change that follows is animated.
        view.root.beginAutoTransition(view.recyclerView)
        // With no adapter, the list is dropped.
        fragment.adapter?.submitList(items)
    }
}
