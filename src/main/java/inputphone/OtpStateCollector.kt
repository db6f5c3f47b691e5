/*
 * Reacts to OTP request events on the input-phone screen: each event is consumed, a null payload
 * is ignored, and the collector suspends in awaitUiVisibility before using the binding to show the
 * error, hide it or navigate.
 */
package inputphone

import app.core.queue.Resource
import app.resources2.ResourceIds
import app.trip.items.NavigationHelper
import app.ui.view.setVisibleOrGone
import app.ui4.Event
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.app.ui.home.input_phone.InputPhoneFragment
import net.zallerel.driver.app.ui.home.input_phone.InputPhoneViewModel
import net.zallerel.driver.base.entity.OtpData

class OtpStateCollector(
    private val viewModel: InputPhoneViewModel,
    private val fragment: InputPhoneFragment
) : FlowCollector<Event<Resource<OtpData>>> {

    override suspend fun emit(event: Event<Resource<OtpData>>) {


        val state = event.consume()

        // Проверяем на null
        state ?: return

        viewModel.awaitUiVisibility()
        // Binding can be null, in which case the already consumed event is dropped with no UI
        // change.
        val binding = fragment.binding ?: return

        val errorView = binding.labelInvalid
        when (state) {
            is Resource.Error -> {
                errorView.text = state.exception.message
                errorView.setVisibleOrGone(true);
            }
            is Resource.Loading -> {
                errorView.setVisibleOrGone(false);
            }
            is Resource.Success -> {
                val otpData = state.data
                // Success only navigates to the OTP screen with a slide animation and no
                // arguments; the label's visibility is left as it is.
                NavigationHelper.navigateWithSlideAnimation(NavHostFragment.findNavController(fragment), ResourceIds.openOtpFragment, null)
            }
        }
    }
}
