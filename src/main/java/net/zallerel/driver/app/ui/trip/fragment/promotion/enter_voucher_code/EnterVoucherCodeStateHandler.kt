package net.zallerel.driver.app.ui.trip.fragment.promotion.enter_voucher_code

import android.view.View
import app.voucher.glue.EnterVoucherCodeDialog

/** Fills the voucher-code dialog from each screen state (the field's hint, the description shown); nothing without a binding. */
class EnterVoucherCodeStateHandler(private val dialog: EnterVoucherCodeDialog) : (EnterVoucherCodeViewModel.ScreenInfo) -> Unit {
    override fun invoke(screenInfo: EnterVoucherCodeViewModel.ScreenInfo) {
        val binding = dialog.binding ?: return
        binding.searchEdit.hint = screenInfo.hide
        binding.titleText.text = screenInfo.description
        binding.titleText.visibility = View.VISIBLE
    }
}
