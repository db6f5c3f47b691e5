package app.wallet.withdraw;

import al.w_2;

import android.view.View;

import androidx.lifecycle.a0_2;

import app.ui.binding3.RecyclerListBaseBinding;

import net.zallerel.driver.app.ui.adapters.InputViewItem;
import net.zallerel.driver.app.ui.wallet.fragment.withdraw.WithdrawFragment;

import nl.p_2;

import ol.k_2;
import ol.m_2;

/**
 * Input-change callback. Both arguments are checked but otherwise unused.
 */
public final class FocusStateHandler extends m_2 implements p_2 {
    public final a0_2<Boolean> visibilityLiveData;
    public final RecyclerListBaseBinding binding;
    public final WithdrawFragment fragment;

    public FocusStateHandler(a0_2<Boolean> visibilityLiveData, RecyclerListBaseBinding binding, WithdrawFragment fragment) {
        super(2);
        this.visibilityLiveData = visibilityLiveData;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final Object B(Object viewArg, Object itemArg) {
        View view = (View) viewArg;
        InputViewItem item = (InputViewItem) itemArg;
        k_2.g("<anonymous parameter 0>", view);
        k_2.g("<anonymous parameter 1>", item);
        // Visibility is set to true only while the live data has no value yet, and only when
        // something in the container has focus, so later changes leave it alone.
        if (this.visibilityLiveData.d() == null && this.binding.container.findFocus() != null) {
            this.visibilityLiveData.j(true);
        }
        // Each change is stamped with wall-clock milliseconds, whether or not the branch above
        // ran.
        this.fragment.getViewModelOwner().lastInputChangeTime.k(System.currentTimeMillis());
        return w_2.a;
    }
}
