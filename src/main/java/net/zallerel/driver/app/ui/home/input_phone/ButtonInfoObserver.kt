/*
 * Applies each emitted ButtonInfo to the fragment's accept section once the view model is ready,
 * and skips emissions while no binding exists.
 */
package net.zallerel.driver.app.ui.home.input_phone

import kotlinx.coroutines.flow.FlowCollector
import app.ui.view.setVisibleOrGone

class ButtonInfoObserver(
    val viewModel: InputPhoneViewModel,
    val view: InputPhoneFragment
) : FlowCollector<InputPhoneViewModel.ButtonInfo> {
    override suspend fun emit(it: InputPhoneViewModel.ButtonInfo) {
        viewModel.awaitReady()
        val binding = view.binding ?: return
        val bottomSection = binding.progressLayout
        bottomSection.acceptText.setText(it.text)
        bottomSection.acceptView.isSelected = it.isSelected
        bottomSection.acceptText.isSelected = it.isSelected
        setVisibleOrGone(bottomSection.progressBar,it.isLoading)
        // Because isSelected also sets clickability, the accept view takes taps only while the
        // entered number passes the phone check.
        bottomSection.acceptView.isClickable = it.isSelected
    }
}
