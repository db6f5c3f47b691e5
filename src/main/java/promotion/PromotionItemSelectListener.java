/*
 * Click handler for a promotion list item that marks the item's code as the selected code in the
 * view model, passing false as the second argument.
 */
package promotion;

import kotlin.Unit;

import android.view.View;

import net.zallerel.driver.app.ui.trip.fragment.promotion.PromotionFragment;
import net.zallerel.driver.app.ui.trip.fragment.promotion.adapters.PromotionViewItem;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionItemSelectListener extends Lambda implements Function2 {
    public final PromotionFragment fragment;

    public PromotionItemSelectListener(PromotionFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        PromotionViewItem item = (PromotionViewItem) obj2;
        // Both arguments must be non-null; the view is checked but never used.
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(item, "item");
        // Passes the code as given; unlike the other callers here, it does not replace null with
        // an empty string.
        this.fragment.getViewModel().setSelectedCode(item.getCode(), false);
        return Unit.INSTANCE;
    }
}
