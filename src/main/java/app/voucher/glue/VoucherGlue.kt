package app.voucher.glue

import app.ui.binding3.AbstractRecyclerBinding

/** The list view of dialog_enter_voucher_code (rcv_voucher). */
val AbstractRecyclerBinding.rcvVoucher get() = recyclerView
