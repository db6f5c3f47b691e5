package app.ui.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import app.core.queue.Resource
import app.trip.promotion.InputCustomerPhoneDialog
import app.ui.view.setVisibleOrGone
import app.ui4.BundleUtils.getBundleString
import net.zallerel.driver.base.entity.Customer

/*
 * The customer OTP sheet's observers. R8 merged each into a shared lambda class (the sheet still
 * names them ObserverDispatcher and MapResultHandler; those classes' other cases reach screens not
 * in the tree); [kind] is the case number the sheet passes. The resent code's state goes through
 * the built StateUpdateLambda (case 4).
 */

/**
 * The code's check (ObserverDispatcher case 3): the customer it names goes back as "USER" under the
 * sheet's KEY_REQUEST and the sheet closes; an error shows under the pin.
 */
class CustomerOtpResultObserver(private val kind: Int, private val dialog: InputCustomerOtpDialog) : (Resource<Customer>) -> Unit {
    override fun invoke(resource: Resource<Customer>) {
        val binding = dialog.binding ?: return
        if (resource is Resource.Success) {
            dialog.setFragmentResult(getBundleString("KEY_REQUEST", dialog.arguments), bundleOf("USER" to resource.data))
            dialog.dismiss()
        }
        if (resource is Resource.Error) binding.txtError.text = resource.throwable.message
        binding.txtError.setVisibleOrGone(resource is Resource.Error)
    }
}

/** The trip's language texts into the customer phone or OTP sheet's view model (MapResultHandler cases 1 and 2). */
class CustomerSheetTextsObserver(private val kind: Int, private val fragment: Fragment) : (Map<String, String>) -> Unit {
    override fun invoke(texts: Map<String, String>) {
        when (fragment) {
            is InputCustomerOtpDialog -> fragment.otpViewModel.sendText(texts)
            is InputCustomerPhoneDialog -> fragment.inputPhoneViewModel.sendText(texts)
        }
    }
}
