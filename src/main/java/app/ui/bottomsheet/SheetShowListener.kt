/*
 * When the dialog is shown, finds the Material bottom-sheet container and makes both it and its
 * parent view transparent. The mode value chooses a branch, but both branches run identical steps.
 */
package app.ui.bottomsheet

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import com.google.android.material.R.id as ResourceIds
import com.google.android.material.bottomsheet.BottomSheetDialog

class SheetShowListener(
    private val dialog: BottomSheetDialog,
    private val mode: Int
) : DialogInterface.OnShowListener {

    /**
     * Works on the dialog passed to the constructor and ignores the di argument.
     */
    override fun onShow(di: DialogInterface) {
        val d = dialog
        when (mode) {
            0 -> {

                val bottomSheet =
                    d.findViewById<View>(ResourceIds.design_bottom_sheet)
                // findViewById returns null if the container is absent, and let then skips the
                // background changes.
                bottomSheet?.let {
                    it.setBackgroundResource(android.R.color.transparent)
                    (it.parent as View).setBackgroundColor(Color.TRANSPARENT)
                }
            }
            else -> {
                val bottomSheet =
                    d.findViewById<View>(ResourceIds.design_bottom_sheet)
                bottomSheet?.let {
                    it.setBackgroundResource(android.R.color.transparent)
                    (it.parent as View).setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }
    }
}
