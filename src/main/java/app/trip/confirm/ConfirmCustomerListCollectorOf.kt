package app.trip.confirm

import app.ui.binding3.SearchListBaseBinding
import net.zallerel.driver.app.ui.trip.fragment.confirm_customer.ConfirmCustomerFragment
import net.zallerel.driver.app.ui.trip.fragment.confirm_customer.ConfirmCustomerViewModel

/** The list collector of [fragment]; its type parameter is used by nothing, so the screen's call fixes none. */
fun ConfirmCustomerListCollector(
    viewModel: ConfirmCustomerViewModel,
    binding: SearchListBaseBinding,
    fragment: ConfirmCustomerFragment
): ConfirmCustomerListCollector<Any?> = ConfirmCustomerListCollector<Any?>(viewModel, binding, fragment)
