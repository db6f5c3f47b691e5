/*
 * Expands the bottom sheet while the search field has focus and restores the earlier state when
 * focus leaves. That earlier state is kept in a shared IntRef so it lasts from the focus gain to
 * the focus loss.
 */
package velbelia;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Ref;
import kotlin.reflect.KProperty;

import net.zallerel.driver.app.ui.parking.home.HomeParkingFragment;
import kotlin.collections.CollectionsKt;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final BottomSheetBehavior sheetBehavior;
    /**
     * Sheet state recorded when focus is gained.
     */
    public final Ref.IntRef state;

    public SearchFocusListener(BottomSheetBehavior bottomSheetBehavior, Ref.IntRef intRef) {
        this.sheetBehavior = bottomSheetBehavior;
        this.state = intRef;
    }

    @Override
    public final void onFocusChange(View view, boolean z4) {
        KProperty<Object>[] properties = HomeParkingFragment.delegatedProperties;
        if (z4) {
            // Remember the state to restore later; dragging/settling fall back to collapsed
            int i = this.sheetBehavior.getState();
            // For example, gaining focus mid-drag stores 4, so losing focus later collapses the
            // sheet.
            if (CollectionsKt.listOf(new Integer[]{1, 2}).contains(Integer.valueOf(i))) {
                i = 4;
            }
            this.state.element = i;
        }
        BottomSheetBehavior bottomSheetBehavior = this.sheetBehavior;
        if (z4) {
            // 3 is the expanded state; every focus gain forces the sheet open.
            bottomSheetBehavior.setState(3);
        } else if (bottomSheetBehavior.getState() == 3) {
            // Restore only while still expanded, so a sheet the user moved elsewhere stays put.
            bottomSheetBehavior.setState(this.state.element);
        }
    }
}
