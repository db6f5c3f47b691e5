package app.voucher.glue

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.ui.binding3.AbstractRecyclerBinding
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetDialog

// Kotlin forms of EnterVoucherCodeDialog's compiled listeners (their Java forms name library ids and members by
// their R8 names), and the dialog's name for its list view.

/** The sheet's container, coordinator and sheet views turn see-through, so only the content's own background shows. */
class BottomSheetShowListener(private val dialog: BottomSheetDialog) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        for (id in intArrayOf(MaterialR.id.container, MaterialR.id.coordinator, MaterialR.id.design_bottom_sheet)) {
            dialog.findViewById<ViewGroup>(id)?.apply {
                clipToPadding = false
                setBackgroundColor(0)
                setBackgroundResource(android.R.color.transparent)
            }
        }
    }
}

/** Done on the keyboard submits the typed code (trimmed) and hides the description; other actions go on as usual. */
class VoucherCodeEditorListener(private val fragment: EnterVoucherCodeDialog) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        fragment.binding?.let { binding ->
            binding.titleText.visibility = View.GONE
            fragment.getVoucherViewModel().voucherCode.value = binding.searchEdit.text.toString().trim()
        }
        return true
    }
}

/** The list view of dialog_enter_voucher_code (rcv_voucher). */
val AbstractRecyclerBinding.rcvVoucher get() = recyclerView
