/*
 * Click listener that answers any click by calling g0() on the CodBottomSheet passed to its
 * constructor, reached through its c_2 supertype; the clicked view is not used.
 */
package app.cod;

import android.view.View;

import ol.Intrinsics;

public final class BottomSheetDismissClickListener implements View.OnClickListener {
    public final CodBottomSheet fragment;

    public BottomSheetDismissClickListener(CodBottomSheet codBottomSheet) {
        this.fragment = codBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        com.google.android.material.bottomsheet.c_2 bottomSheet = this.fragment;
        Intrinsics.g("this$0", bottomSheet);
        bottomSheet.g0();
    }
}
