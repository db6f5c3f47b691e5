/*
 * Reloads on-going state only when a state exists and its successful data holds no
 * LoadingViewItem. A null from asSuccess or its data counts as not loading, so a reload still
 * runs.
 */
package ongoing

import app.core.queue.ApiResultUtils
import net.zallerel.driver.app.ui.common.on_going.OnGoingViewModel
import net.zallerel.driver.base.ui.adapters.LoadingViewItem

class RefreshOnGoingCoroutine(private val viewModel: OnGoingViewModel) {
    suspend operator fun invoke() {
        val rs = viewModel.onGoingState.value ?: return
        val loading: Boolean? = ApiResultUtils.asSuccess(rs)?.data?.any { it is LoadingViewItem }
        val hasLoading = loading ?: false

        if (!hasLoading) {
            OnGoingViewModel.loadOnGoingState(viewModel)
        }
    }
}
