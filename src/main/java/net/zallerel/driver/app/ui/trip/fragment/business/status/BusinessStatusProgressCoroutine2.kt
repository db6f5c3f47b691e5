package net.zallerel.driver.app.ui.trip.fragment.business.status

import app.ui.binding3.ProgressRecyclerBinding
import app.ui.view.setVisibleOrGone

// Shows the close progress bar until the refresh job has completed.
suspend fun BusinessStatusFragment.BusinessStatusProgressCoroutine(binding: ProgressRecyclerBinding) {
    // Once the view binding is null, the refresh is skipped too, not only the progress bar.
    if (_binding == null) return

    binding.progressBarClose2.setVisibleOrGone(true)
    // The bar is hidden only after this job finishes.
    tripGlobalViewModel.refreshOrderDetail().join()
    binding.progressBarClose2.setVisibleOrGone(false)
}
