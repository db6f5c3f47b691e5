/*
 * Sets each emitted string as the phone field's hint after suspending in awaitUiVisibility, and
 * drops the value silently when the binding or field is null.
 */
package inputphone

import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.app.ui.home.input_phone.InputPhoneFragment
import net.zallerel.driver.app.ui.home.input_phone.InputPhoneViewModel

class PhoneHintCollector(
    private val viewModel: InputPhoneViewModel,
    private val fragment: InputPhoneFragment
) : FlowCollector<String> {

    override suspend fun emit(value: String) {


        viewModel.awaitUiVisibility()
        fragment.binding?.phoneEdit?.hint = value


    }
}
