/*
 * When the bottom sheet dialog is shown, this makes its three Material layers (container,
 * coordinator and sheet) transparent and stops them clipping to padding, so only the content's own
 * background is visible. Each layer is looked up by id and skipped when it is absent.
 */
package app.voucher.glue;

import android.content.DialogInterface;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialog $dialog;

    public BottomSheetShowListener(BottomSheetDialog bottomSheetDialog) {
        this.$dialog = bottomSheetDialog;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        AppCompatDialog dialog = this.$dialog;
        ViewGroup viewGroup = (ViewGroup) dialog.findViewById(com.google.android.material.R.id.container);
        if (viewGroup != null) {
            // Turning off clipToPadding lets child views draw into the padding area.
            viewGroup.setClipToPadding(false);
            // Setting color 0 and then the transparent color resource both leave the view fully
            // transparent.
            viewGroup.setBackgroundColor(0);
            viewGroup.setBackgroundResource(android.R.color.transparent);
        }
        ViewGroup viewGroup2 = (ViewGroup) dialog.findViewById(com.google.android.material.R.id.coordinator);
        if (viewGroup2 != null) {
            viewGroup2.setClipToPadding(false);
            viewGroup2.setBackgroundColor(0);
            viewGroup2.setBackgroundResource(android.R.color.transparent);
        }
        ViewGroup viewGroup3 = (ViewGroup) dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (viewGroup3 != null) {
            viewGroup3.setClipToPadding(false);
            viewGroup3.setBackgroundColor(0);
            viewGroup3.setBackgroundResource(android.R.color.transparent);
        }
    }
}
