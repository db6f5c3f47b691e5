/*
 * Shows each ButtonInfo that a flow emits on the header's accept button. emit passes every value
 * to collectButtonInfo, so the class can be given straight to a flow's collect. Each update first
 * suspends on the view model's awaitUiVisibility. It then starts an auto transition over the
 * accept view, its text and the progress bar, and sets the text, selection, clickability and
 * visibility.
 */
package net.zallerel.driver.app.ui.trip.fragment.confirm_customer

import app.ui.binding3.SearchListBaseBinding
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.app.ui.trip.fragment.confirm_customer.ConfirmCustomerViewModel.ButtonInfo
import app.ui4.beginAutoTransition
import app.ui.view.setVisibleOrGone

class ButtonInfoCollector(
    private val viewModel: ConfirmCustomerViewModel,
    private val binding: SearchListBaseBinding,

) : FlowCollector<ButtonInfo> {

    override suspend fun emit(value: ButtonInfo) {
        collectButtonInfo(value)
    }

    suspend fun collectButtonInfo(buttonInfo: ButtonInfo) {
        binding.run {
            // This suspends before any view is touched, so a value waits here until
            // awaitUiVisibility returns.
            viewModel.awaitUiVisibility()
            headerInclude.apply {
                val transitionViews = arrayOf(acceptView, acceptText, progressBar)
                root.beginAutoTransition(*transitionViews)
                acceptText.text = buttonInfo.text
                // isEnable drives clickability, selection and visibility of the view and its text,
                // while isLoading drives only the progress bar, so when both are true the label
                // and the spinner show together.
                acceptView.isClickable = buttonInfo.isEnable
                acceptView.isSelected = buttonInfo.isEnable
                acceptText.isSelected = buttonInfo.isEnable
                acceptView.setVisibleOrGone(buttonInfo.isEnable)
                acceptText.setVisibleOrGone(buttonInfo.isEnable)
                progressBar.setVisibleOrGone(buttonInfo.isLoading)
            }
        }
    }
}
