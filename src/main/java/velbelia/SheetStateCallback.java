/*
 * Bottom sheet callback that hides the fragment's keyboard and clears focus from the search field
 * when the sheet reaches the collapsed state. Slide events and all other states are ignored.
 */
package velbelia;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui.binding3.SwipeListBaseBinding;

import app.ui4.AndroidUtilsKt;

import net.zallerel.driver.app.ui.parking.home.HomeParkingFragment;

public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final HomeParkingFragment fragment;
    public final SwipeListBaseBinding binding;

    public SheetStateCallback(HomeParkingFragment homeParkingFragment, SwipeListBaseBinding swipeListBaseBinding) {
        this.fragment = homeParkingFragment;
        this.binding = swipeListBaseBinding;
    }

    @Override
    public final void onSlide(View view, float f4) {
    }

    @Override
    public final void onStateChanged(View view, int i) {
        // Collapsed: hide the keyboard and leave the search field
        if (i == 4) {
            // The keyboard is hidden first, then focus is cleared from the search field.
            AndroidUtilsKt.hideKeyboardInFragment(this.fragment);
            this.binding.edtSearch.clearFocus();
        }
    }
}
