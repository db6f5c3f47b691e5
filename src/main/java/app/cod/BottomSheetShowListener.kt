/*
 * When the dialog appears, clears the backgrounds of the sheet view and of its parent so only the
 * sheet's own content shows; if the sheet view is not found, nothing changes.
 */
package app.cod

import android.content.DialogInterface
import android.view.View
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(val bottomSheetDialog: BottomSheetDialog) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // Get the BottomSheet
        val bottomSheet = this.bottomSheetDialog.findViewById<View>(
            MaterialR.id.design_bottom_sheet,
        )

        bottomSheet?.let {
            it.setBackgroundResource(android.R.color.transparent)
            (it.parent as View).setBackgroundColor(0x00000000)
        }
    }

}
