/*
 * When the dialog is shown, clears the background of the material bottom sheet container and of
 * its parent view. It looks up the sheet in the dialog given to the constructor and does nothing
 * if that view is absent.
 */
package app.ui2

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import com.google.android.material.R.id as ResourceIds
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(
    private val bottomSheetDialog: BottomSheetDialog
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(ResourceIds.design_bottom_sheet)
        if (bottomSheet != null) {
            bottomSheet.setBackgroundResource(android.R.color.transparent)
            (bottomSheet.parent as View).setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
