/*
 * Restyles the views around a bottom sheet dialog once it is shown. On show, the listener looks up
 * the dialog's Material container, coordinator and sheet views and resets their clipping and
 * backgrounds, with the constructor's mode choosing which views are changed. It must be registered
 * as the show listener of the same dialog it was built with, because the lookups only find views
 * after that dialog's layout exists.
 */
package app.ui.fragment

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetDialog

// Makes the bottom sheet's surrounding views transparent once the dialog is shown.
class BottomSheetShowListener(
    val sheetDialog: BottomSheetDialog,
    val mode: Int
) : DialogInterface.OnShowListener {
    /**
     * The argument is ignored; all work is done on the dialog passed at construction.
     */
    override fun onShow(dialogInterface: DialogInterface?) {
        // Modes 0 and 1 run the same steps on all three views, while any other value changes only
        // the sheet and its parent.
        when (mode) {
            0 -> {
                val dialog = this.sheetDialog

                // findViewById returns null for an id missing from the dialog's layout, so each
                // view is changed only when it is found.
                val container = dialog.findViewById<ViewGroup>(MaterialR.id.container)
                container?.let { v ->
                    v.setClipToPadding(false)
                    v.setBackgroundColor(0)
                    v.setBackgroundResource(0x106000d)
                }

                val cont = dialog.findViewById<ViewGroup>(MaterialR.id.coordinator)
                cont?.apply {
                    setClipToPadding(false)
                    setBackgroundColor(0)
                    setBackgroundResource(0x106000d)
                }

                val bottomSheet = dialog.findViewById<ViewGroup>(MaterialR.id.design_bottom_sheet)
                bottomSheet?.apply {
                    setClipToPadding(false)
                    setBackgroundColor(0)
                    setBackgroundResource(0x106000d)
                }

            }
            1 -> {
                val dialog = this.sheetDialog
                dialog.findViewById<ViewGroup>(MaterialR.id.container)?.apply {
                    setClipToPadding(false)
                    setBackgroundColor(0)
                    setBackgroundResource(0x106000d)
                }
                dialog.findViewById<ViewGroup>(MaterialR.id.coordinator)?.apply {
                    setClipToPadding(false)
                    setBackgroundColor(0)
                    setBackgroundResource(0x106000d)
                }
                dialog.findViewById<ViewGroup>(MaterialR.id.design_bottom_sheet)?.apply {
                    setClipToPadding(false)
                    setBackgroundColor(0)
                    setBackgroundResource(0x106000d)
                }
            }
            else -> {
                val sheetDialog = this.sheetDialog
                // In this branch, clipping is left unchanged. The sheet gets the background
                // resource and its direct parent gets colour 0.
                val view = sheetDialog.findViewById<View?>(MaterialR.id.design_bottom_sheet)
                view?.apply {
                    setBackgroundResource(0x106000d)
                    (parent as View).setBackgroundColor(0)
                }

            }
        }
    }
}
