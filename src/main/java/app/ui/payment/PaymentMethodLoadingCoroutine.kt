/*
 * Shows the suspend dialog for the payment method fragment through its parent fragment manager,
 * passing false.
 */
package app.ui.payment

import net.zallerel.driver.app.ui.trip.fragment.payment.method.PaymentMethodFragment
import net.zallerel.driver.base.ui.FragmentSuspendHost

private suspend fun PaymentMethodFragment.collectLoading() {
    val fragment = this@collectLoading
    FragmentSuspendHost.SuspendHostDefaults.showSuspendDialog(fragment, fragment.parentFragmentManager, false)
}
