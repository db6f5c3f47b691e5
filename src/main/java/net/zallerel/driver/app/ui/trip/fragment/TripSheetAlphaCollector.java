/*
 * Maps each emitted float progress of the trip bottom sheet onto alpha and translation of views in
 * the fragment's MainBinding. Nothing happens while the binding is null. Higher progress shows the
 * constraint layout and bottom content and fades out the header and footer. Lower progress does
 * the reverse.
 */
package net.zallerel.driver.app.ui.trip.fragment;

import kotlin.Unit;

import android.view.View;

import androidx.core.view.ViewGroupKt;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Iterator;

import kotlinx.coroutines.flow.FlowCollector;

import app.ui.binding3.MainBinding;

public final class TripSheetAlphaCollector<T> implements FlowCollector {
    public final TripFragment fragment;

    public TripSheetAlphaCollector(TripFragment tripFragment) {
        this.fragment = tripFragment;
    }

    @Override // lo.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        float floatValue = ((Number) obj).floatValue();
        MainBinding mainBinding = this.fragment.binding;
        if (mainBinding == null) {
            return Unit.INSTANCE;
        }
        TripViewModel.DeviceInfo d = this.fragment.getViewModelOwner().getDeviceInfoState().getValue();
        // Negative progress is clamped to 0. For example, progress 0.5 with a 40 px status bar
        // shifts every bottom-sheet child down by 20 px; with no device info the shift is 0.
        float max = Math.max(0.0F, floatValue) * (d != null ? d.getStatusBarHeight() : 0);
        Iterator allViews = ViewGroupKt.iterator(mainBinding.includeBottom.bottomSheet);
        ArrayList arrayList = new ArrayList();
        while (allViews.hasNext()) {
            ((View) allViews.next()).setTranslationY(max);
            arrayList.add(Unit.INSTANCE);
        }
        // The alpha is binary: the layout is visible only at progress exactly 1.
        mainBinding.constraintLayout.setAlpha(floatValue == 1.0F ? 1 : 0);
        float f = 1 - floatValue;
        mainBinding.includeHeader.contentLayout.setAlpha(f);
        // The header content is pushed 500 px down only when it is fully faded out, at progress 1.
        mainBinding.includeHeader.contentLayout.setTranslationY(f == 0.0F ? 500 : 0);
        mainBinding.includeFooter.root.setAlpha(f);
        mainBinding.includeBottom.bottomContent.setAlpha(floatValue);
        // The bottom content sits one handle height lower at progress 0 and moves into place at
        // progress 1. At 0.5 with a 60 px handle the offset is 30 px.
        mainBinding.includeBottom.bottomContent.setTranslationY(mainBinding.includeBottom.bottomHandle.getHeight() * f);
        return Unit.INSTANCE;
    }
}
