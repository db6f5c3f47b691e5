/*
 * Shows the selected country's flag and dialling code once the view model is ready, with a
 * progress bar in their place while the list loads.
 */
package net.zallerel.driver.app.ui.home.input_phone

import coil.load
import kotlinx.coroutines.flow.FlowCollector
import app.ui.view.setVisibleOrGone

class CountryInfoObserver(
    val viewModel: InputPhoneViewModel,
    val view: InputPhoneFragment
) : FlowCollector<InputPhoneViewModel.CountryInfo> {
    override suspend fun emit(it: InputPhoneViewModel.CountryInfo) {
        viewModel.awaitReady()
        val binding = view.binding ?: return
        run {
            val v = binding.ivFlag
            v.load(it.flag)
            // The flag and code are hidden exactly when the progress bar is shown.
            setVisibleOrGone(v, !it.isLoading)
        }
        run {
            val v = binding.tvPhoneCode
            v.setText(it.phoneCode)
            setVisibleOrGone(v,!it.isLoading)
        }
        setVisibleOrGone(binding.progressBar,it.isLoading)
    }
}
