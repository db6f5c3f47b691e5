/*
 * Applies a supplier banner state to the main navigation screen. It sets the cancel and status
 * texts, and ties both the status text's clickability and the supplier frame's visibility to the
 * banner's enabled flag.
 */
package net.zallerel.driver.app.ui.main.fragment.main_nav

import androidx.core.view.isVisible
import util.awaitTransition

internal class BindingBannerLambda(private val mainNavFragment: MainNavFragment,
                                   private val currentSupplierBanner:
                                   MainNavViewModel.BannerState) {

    suspend operator fun invoke() {
        val viewModel = mainNavFragment.getViewModelOwner()
        viewModel.awaitViewBinding()
        // The binding is read only after awaitViewBinding returns. If there is no binding by then,
        // no view is changed.
        val binding = mainNavFragment.binding ?: return
        val supplierBanner = currentSupplierBanner
        binding.cancelText.text = supplierBanner.cancel
        binding.statusText.text = supplierBanner.status
        binding.statusText.isClickable = supplierBanner.enabled
        binding.frameSupplier.isVisible = supplierBanner.enabled
        binding.frameSupplier.awaitTransition()
    }
}
