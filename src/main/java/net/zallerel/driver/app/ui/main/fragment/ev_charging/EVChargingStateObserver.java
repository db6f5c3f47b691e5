/*
 * Callback that renders a charge UI state on the title button inside the charging screen's first
 * included item. It sets the text, an optional start drawable, selection and clickability, makes
 * the whole content layout invisible when the state is not selected, and shows the progress bar
 * according to loading. The update is skipped if the binding or either included layout is null.
 */
package net.zallerel.driver.app.ui.main.fragment.ev_charging;

import kotlin.Unit;

import android.graphics.drawable.Drawable;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui.binding3.AcceptProgressBinding;
import app.ui.binding3.ItemLocationBinding;
import app.ui.binding3.TwoViewBinding;
import app.ui.view.ViewExtensionsKt;
import net.zallerel.driver.app.ui.customview.CustomProgressBar;

public final class EVChargingStateObserver extends Lambda<Unit> implements Function1<EVChargingViewModel.ChargeUiState, Unit> {
    public final EVChargingFragment this$0;

    public EVChargingStateObserver(EVChargingFragment eVChargingFragment) {
        super(1);
        this.this$0 = eVChargingFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(EVChargingViewModel.ChargeUiState chargeUiState) {
        ItemLocationBinding itemLocationBinding;
        AcceptProgressBinding acceptProgressBinding;
        Drawable drawable;
        EVChargingViewModel.ChargeUiState it = chargeUiState;
        TwoViewBinding twoViewBinding = this.this$0.binding;
        if (!(twoViewBinding == null || (itemLocationBinding = twoViewBinding.firstIncluded) == null || (acceptProgressBinding = itemLocationBinding.titleInclude) == null)) {
            acceptProgressBinding.acceptText.setText(it.title);
            acceptProgressBinding.acceptText.setSelected(it.selected);
            View root = acceptProgressBinding.contentLayout;
            Integer iconRes = it.iconRes;
            // A null icon id gives a null drawable, which removes any start icon left by an
            // earlier update.
            if (iconRes != null) {
                int intValue = iconRes.intValue();
                drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(root.getContext(), intValue);
            } else {
                drawable = null;
            }
            // Only the start position gets a drawable; top, end and bottom are cleared on every
            // call.
            acceptProgressBinding.acceptText.setCompoundDrawablesWithIntrinsicBounds(drawable, (Drawable) null, (Drawable) null, (Drawable) null);
            acceptProgressBinding.acceptView.setSelected(it.selected);
            acceptProgressBinding.acceptView.setClickable(it.selected);
            // When the state is not selected, the layout becomes invisible and the button
            // unclickable; for example selected=false hides the button while it keeps its space.
            ViewExtensionsKt.setInvisible(root, !it.selected);
            CustomProgressBar progressBar = acceptProgressBinding.progressBar;
            ViewExtensionsKt.setVisibleOrGone(progressBar, it.loading);
        }
        return Unit.INSTANCE;
    }
}
