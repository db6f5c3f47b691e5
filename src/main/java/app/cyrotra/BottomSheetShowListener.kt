/*
 * Clears the background of a Material bottom sheet dialog's sheet view and of that view's parent
 * once the dialog is shown.
 */
package app.cyrotra

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import com.google.android.material.R.id as ResourceIds
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(
    private val bottomSheet: BottomSheetDialog
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        // The lookup uses the dialog given to the constructor, not the shown one passed in, and if
        // that view is absent nothing changes.
        val bottomSheetDialog = bottomSheet.findViewById<View?>(ResourceIds.design_bottom_sheet)

        bottomSheetDialog?.let {
            // Make the bottom sheet background transparent
            it.setBackgroundResource(android.R.color.transparent)
            // Make the parent of the bottom sheet background transparent
            val parent = it.parent as View
            parent.setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
