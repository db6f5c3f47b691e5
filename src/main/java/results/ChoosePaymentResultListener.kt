package results

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.navigation.fragment.findNavController
import app.resources2.ResourceIds

/** "Choose another payment method" in the card-PIN screen's payment-error popup: back to the payment methods. */
class ChoosePaymentResultListener(private val fragment: Fragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // false keeps the payment method screen on the stack.
        fragment.findNavController().popBackStack(ResourceIds.paymentMethodFragment, false)
    }
}
