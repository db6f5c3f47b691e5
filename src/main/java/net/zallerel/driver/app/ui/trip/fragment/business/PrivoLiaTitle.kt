package net.zallerel.driver.app.ui.trip.fragment.business

import app.ui.binding3.RecyclerBaseBinding2

/** Shows the sheet's title (PrivoLiaViewModel.titleInfo) in fragment_select_method's title slot. */
internal fun RecyclerBaseBinding2.uiStateUpdate(title: String) {
    tvTitle.text = title
}
