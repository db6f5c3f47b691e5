/*
 * Once the dialog is shown, clears the background of the Material bottom sheet container and of
 * that container's parent view.
 */
package photo.option

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import com.google.android.material.R.id as ResourceIds
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(private val dialog: BottomSheetDialog) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        // Found by the Material library's own id; if it is absent, nothing changes.
        val bottomSheetInternal = dialog.findViewById<View>(ResourceIds.design_bottom_sheet)
        if (bottomSheetInternal != null) {
            bottomSheetInternal.setBackgroundResource(android.R.color.transparent)
            (bottomSheetInternal.parent as View).setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
