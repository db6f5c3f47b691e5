package net.zallerel.driver.app.ui.trip.fragment.view.safety

import androidx.lifecycle.MutableLiveData
import app.ui.binding3.MainBinding
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.app.ui.trip.fragment.TripFragment
import net.zallerel.driver.app.ui.trip.fragment.view.safety.SafetyViewModel.SafetyInfo
import view.awaitViewDelay

class SafetyInfoObserver(val fragment: TripFragment, val binding: MainBinding, val safetyView: SafetyViewImpl, val showState: MutableLiveData<Boolean>) : FlowCollector<SafetyInfo> {
    override suspend fun emit(value: SafetyInfo) {
        // Returns early when the fragment's binding is null, so no views are written.
        if (fragment.binding == null) return
        binding.root.awaitViewDelay(400)
        binding.frameTripAction.let { root ->
            if (root.safetyButton.tag != value) {
                root.safetyIcon.isSelected = value.isHasSafety
                root.safetyButton.tag = value
            }
        }

        binding.frameSafetyContent.let { binding ->
            binding.primaryWarning.desWarning.text = value.des
            binding.primaryWarning.btnWarning.let {
                it.text = value.button
                binding.primaryWarning.titleWarning.text = value.title
                // The text is always set, but the button is clickable only while isShow holds.
                it.isClickable = value.isShow
            }
            binding.secondaryWarning.apply {
                desWarning.text = value.des
                btnWarning.text = value.button
                titleWarning.text = value.title
                btnWarning.isClickable = value.isShow
            };
            binding.safetyIndicator.isSelected = value.isHasSafety
        }
        // Set after every emission, including unchanged ones.
        showState.value = true
    }

}
