package net.zallerel.driver.app.ui.trip.fragment.safety_warning;

import al.w_2;

import app.ui.binding3.SheetBaseBinding;

import nl.l_2;

import ol.k_2;
import ol.m_2;

/**
 * Copies the labels of a SafetyInfo into the safety warning sheet.
 */
public final class SafetyWarningBinder extends m_2 implements l_2 {
    public final SafetyWarningBottomSheetFragment $this_with;

    public SafetyWarningBinder(SafetyWarningBottomSheetFragment safetyWarningBottomSheetFragment) {
        super(1);
        this.$this_with = safetyWarningBottomSheetFragment;
    }

    @Override
    public final Object u(Object value) {
        SafetyWarningViewModel.SafetyInfo it = (SafetyWarningViewModel.SafetyInfo) value;
        SheetBaseBinding binding = this.$this_with.binding;
        // When the sheet has no binding, the update is skipped and nothing is retried.
        if (binding != null) {
            k_2.d(it);
            binding.titleView.setText(it.title);
            binding.sosWarnView.setText(it.lblSOSWarn);
            binding.cskhWarnView.setText(it.lblCSKHWarn);
            binding.walletWarnView.setText(it.lblWalletWarn);
        }
        return w_2.a;
    }
}
