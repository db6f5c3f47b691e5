/*
 * Positions the refresh bar, the button row and the asset-pack layout below the status area for
 * each TripViewModel.AtaInfo emitted. The refresh bar always sits heightStatus plus getDimen16
 * down. When isShow is set, the other two layouts also drop by the refresh bar's height. That
 * height is known only after layout, so a bar that is not laid out hands the work to a
 * PeekHeightLayoutListener.
 */
package net.zallerel.driver.app.ui.trip.fragment;

import kotlin.Unit;

import android.widget.LinearLayout;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.internal.Ref;

import app.trip2.PeekHeightLayoutListener;

import app.ui4.ScreenSizes;

import app.ui.binding3.MainBinding;

public final class TripSheetOffsetCollector<T> implements FlowCollector {
    public final TripFragment fragment;

    public TripSheetOffsetCollector(TripFragment tripFragment) {
        this.fragment = tripFragment;
    }

    @Override // lo.FlowCollector
    public final Object emit(final Object obj, Continuation continuation) {
        TripViewModel.AtaInfo ataInfo = (TripViewModel.AtaInfo) obj;
        final MainBinding mainBinding = this.fragment.binding;
        if (mainBinding == null) {
            return Unit.INSTANCE;
        }
        // A mutable holder, so the refresh-bar height can be shared with the deferred layout
        // listener.
        final Ref.IntRef intRef = new Ref.IntRef();
        ((LinearLayout) mainBinding.includeRefresh.root).setTranslationY(ataInfo.heightStatus + ScreenSizes.getDimen16());
        if (ataInfo.isShow) {
            LinearLayout root = (LinearLayout) mainBinding.includeRefresh.root;
            if (root.isLaidOut() && !root.isLayoutRequested()) {
                // A GONE bar (visibility 8) adds nothing. For example, heightStatus 60, getDimen24
                // returning 48 and a visible 100 px bar give a 208 px offset.
                intRef.element = root.getVisibility() == 8 ? 0 : root.getHeight();
                mainBinding.includeButton.rootLayout.setTranslationY(ScreenSizes.getDimen24() + ataInfo.heightStatus + intRef.element);
                ((LinearLayout) mainBinding.includeAssetPack.n).setTranslationY(ataInfo.heightStatus + ScreenSizes.getDimen24() + intRef.element);
            } else {
                root.addOnLayoutChangeListener(new PeekHeightLayoutListener(intRef, mainBinding, ataInfo));
            }
        } else {
            // Without isShow, the refresh-bar height is left out of both offsets.
            mainBinding.includeButton.rootLayout.setTranslationY(ScreenSizes.getDimen24() + ataInfo.heightStatus);
            ((LinearLayout) mainBinding.includeAssetPack.n).setTranslationY(ataInfo.heightStatus + ScreenSizes.getDimen24());
        }
        return Unit.INSTANCE;
    }
}
