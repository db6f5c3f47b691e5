package selectmethod

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Làm trong suốt nền của bottom sheet và view cha khi dialog hiển thị.
 */

class BottomSheetShowListener(private val dialog: BottomSheetDialog) : DialogInterface.OnShowListener
{
    override fun onShow(dialogInterface: DialogInterface)
    {
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
        // Nothing happens if the sheet view is missing. Its parent is cleared too, or its
        // background would still show around the sheet.
        bottomSheet?.apply {
            // Xóa nền mặc định (nếu có)
            setBackgroundResource(android.R.color.transparent)
            (parent as View).setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
