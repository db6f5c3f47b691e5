/*
 * Callback that writes a charge-header value into the charging screen's toolbar: the header title
 * goes into tvHeader, the description into tvRight, and tvRight is then made visible. It does
 * nothing when the binding or its second included layout is null.
 */
package net.zallerel.driver.app.ui.main.fragment.ev_charging;

import kotlin.Unit;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui.binding3.ToolbarBinding;
import app.ui.binding3.TwoViewBinding;
import extensions.ViewExtensionsKt;

public final class EVChargingTextObserver extends Lambda<Unit> implements Function1<EVChargingViewModel.ChargeHeader, Unit> {
    public final EVChargingFragment this$0;

    public EVChargingTextObserver(EVChargingFragment eVChargingFragment) {
        super(1);
        this.this$0 = eVChargingFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(EVChargingViewModel.ChargeHeader chargeHeader) {
        ToolbarBinding toolbarBinding;
        EVChargingViewModel.ChargeHeader it = chargeHeader;
        TwoViewBinding twoViewBinding = this.this$0.binding;
        if (!(twoViewBinding == null || (toolbarBinding = twoViewBinding.secondIncluded) == null)) {
            toolbarBinding.tvHeader.setText(it.headerTitle);
            toolbarBinding.tvRight.setText(it.description);
            TextView tvRight = toolbarBinding.tvRight;
            // Visibility is forced to true on every call, so tvRight is shown even when the
            // description is empty.
            ViewExtensionsKt.setVisibleOrGone(tvRight, true);
        }
        return Unit.INSTANCE;
    }
}
