/*
 * Clears the background of a bottom sheet dialog's sheet view and of its parent once the dialog is
 * shown.
 */
package app.optionselect.image

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(
    private val bottomSheetDialog: BottomSheetDialog
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        // If the Material sheet view is not found, nothing is changed.
        val sheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) ?: return

        sheet.setBackgroundResource(android.R.color.transparent)
        (sheet.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }
}
