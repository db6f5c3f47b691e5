package app.trip.promotion

import androidx.core.os.bundleOf
import app.core.queue.Resource
import app.ui.fragment.InputCustomerOtpDialog
import app.ui.view.setVisibleOrGone
import net.zallerel.driver.base.entity.OtpData

/*
 * The customer phone sheet's observer. R8 merged it into a shared lambda class (the sheet still
 * names it ObserverDispatcher; that class's other cases reach screens not in the tree); [kind] is
 * the case number the sheet passes. The sheet's title goes through the built StateUpdateLambda (case 5).
 */

/**
 * The OTP request's state (ObserverDispatcher case 4): an error shows under the field; once the
 * code is sent, the OTP sheet opens for the phone in the field, answering under "GET_USER_ID".
 */
class CustomerPhoneOtpObserver(private val kind: Int, private val dialog: InputCustomerPhoneDialog) : (Resource<OtpData>) -> Unit {
    override fun invoke(resource: Resource<OtpData>) {
        val binding = dialog.binding ?: return
        val isError = resource is Resource.Error
        if (resource is Resource.Error) binding.errorText.text = resource.throwable.message
        if (resource is Resource.Success) {
            val phone = binding.editText.text.toString()
            // Shown in this sheet's own child manager, where the sheet listens for the customer it answers with.
            InputCustomerOtpDialog().apply { arguments = bundleOf("KEY_REQUEST" to "GET_USER_ID", "PHONE" to phone) }
                .show(dialog.childFragmentManager, null)
        }
        binding.errorText.setVisibleOrGone(isError)
    }
}
