/*
 * Copies the title and three warning labels of a safety-info value into the safety bottom sheet's
 * text views each time it is invoked. Nothing is written while the sheet's binding is null, and
 * the result is always Unit.
 */
package net.zallerel.driver.app.ui.trip.fragment.safety_warning;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui.binding3.SheetBaseBinding;
import kotlin.jvm.internal.Intrinsics;



public final class SafetyWarningBinder extends Lambda implements Function1 {
    public final SafetyWarningBottomSheetFragment $this_with;

    public SafetyWarningBinder(SafetyWarningBottomSheetFragment safetyWarningBottomSheetFragment) {
        super(1);
        this.$this_with = safetyWarningBottomSheetFragment;
    }

    @Override
    public final Object invoke(Object value) {
        SafetyWarningViewModel.SafetyInfo it = (SafetyWarningViewModel.SafetyInfo) value;
        SheetBaseBinding binding = this.$this_with.binding;
        if (binding != null) {
            // A null value gets past the binding check but fails here with an exception rather
            // than clearing the texts.
            Intrinsics.checkNotNull(it);
            binding.titleView.setText(it.title);
            binding.sosWarnView.setText(it.lblSOSWarn);
            binding.cskhWarnView.setText(it.lblCSKHWarn);
            binding.walletWarnView.setText(it.lblWalletWarn);
        }
        return Unit.INSTANCE;
    }
}
