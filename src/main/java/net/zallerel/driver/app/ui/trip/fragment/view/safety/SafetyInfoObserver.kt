/*
 * Pushes each SafetyInfo from a flow into the trip screen's views. After a fragment check and a
 * view delay, it updates the status safety icon, fills the start and top warning cards with the
 * same texts, then sets showState true.
 */
package net.zallerel.driver.app.ui.trip.fragment.view.safety

import androidx.lifecycle.MutableLiveData
import app.ui.binding3.MainBinding
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.app.ui.trip.fragment.TripFragment
import net.zallerel.driver.app.ui.trip.fragment.view.safety.SafetyViewModel.SafetyInfo
import view.util.awaitViewDelay

class SafetyInfoObserver(val fragment: TripFragment, val binding: MainBinding, val safetyView: SafetyViewImpl, val showState: MutableLiveData<Boolean>) : FlowCollector<SafetyInfo> {
    override suspend fun emit(value: SafetyInfo) {
        // Returns before any view change when the fragment has no binding, so showState also stays
        // unchanged.
        if (fragment.binding == null) return
        binding.root.awaitViewDelay(400)
        binding.includeStatus.let { root ->
            if (root.ivFocusSafetyWarning.tag != value) {
                root.ivFocusSafetyWarning.isSelected = value.isHasSafety
                root.ivFocusSafetyWarning.tag = value
            }
        }

        binding.includeNav.let { binding ->
            binding.warningStart.desWarning.text = value.des
            binding.warningStart.btnWarning.let {
                it.text = value.button
                binding.warningStart.titleWarning.text = value.title
                // The button accepts clicks only when isShow is true, but its texts are set either
                // way.
                it.isClickable = value.isShow
            }
            binding.warningTop.apply {
                desWarning.text = value.des
                btnWarning.text = value.button
                titleWarning.text = value.title
                btnWarning.isClickable = value.isShow
            };
            binding.ivFocusSafetyWarning.isSelected = value.isHasSafety
        }
        // Set only after both warning cards have been filled.
        showState.value = true
    }

}
