/*
 * Forwards each cancel-button state to a new CancelTripStateBinder over the same binding, which
 * applies it.
 */
package net.zallerel.driver.app.ui.trip.fragment.confirm_cancel

import androidx.lifecycle.Observer
import app.ui.binding3.AbstractRecyclerBinding2

/** Applies the cancel button's state ([CancelTripStateBinder]) on each [CancelTripViewModel.ButtonInfo]. */
class CancelButtonBinder(private val binding: AbstractRecyclerBinding2) : Observer<CancelTripViewModel.ButtonInfo> {
    override fun onChanged(value: CancelTripViewModel.ButtonInfo) {
        // No binder is kept between calls; the binding is all this observer holds.
        CancelTripStateBinder(binding).invoke(value)
    }
}
