/*
 * A one-shot layout listener. It measures a view after layout and stores that height in an IntRef
 * shared with its creator. It then moves two bound layouts down by the same offset: status height,
 * plus a 24 dimension, plus the measured height.
 */
package app.trip2;

import android.view.View;
import android.widget.LinearLayout;

import app.ui.binding3.MainBinding;

import net.zallerel.driver.app.ui.trip.fragment.TripViewModel;

import kotlin.jvm.internal.Ref;

import app.ui4.ScreenSizes;

public final class PeekHeightLayoutListener implements View.OnLayoutChangeListener {
    public final MainBinding binding;
    public final Ref.IntRef heightHolder;
    public final TripViewModel.AtaInfo viewModelState;

    public PeekHeightLayoutListener(Ref.IntRef heightHolder, MainBinding mainBinding, TripViewModel.AtaInfo ataInfo) {
        this.heightHolder = heightHolder;
        this.binding = mainBinding;
        this.viewModelState = ataInfo;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed first, so later layout passes do not run this again; the height is taken only
        // once.
        view.removeOnLayoutChangeListener(this);
        Ref.IntRef intRef = this.heightHolder;
        int height;
        // 8 is View.GONE. A gone view counts as zero height, so the offset drops to status plus
        // the dimension.
        if (view.getVisibility() == 8) {
            height = 0;
        } else {
            height = view.getHeight();
        }
        intRef.element = height;
        // Example: heightStatus 120 and a measured height 300 give 420 plus the dimen24 value. The
        // same sum is applied on the next line.
        this.binding.includeButton.rootLayout.setTranslationY(this.viewModelState.heightStatus + ScreenSizes.getDimen24() + intRef.element);
        ((LinearLayout) this.binding.includeAssetPack.n).setTranslationY(this.viewModelState.heightStatus + ScreenSizes.getDimen24() + intRef.element);
    }
}
