package app.trip.addon;

import android.view.View;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.b1_2;

import al.w_2;

import app.ui4.JsonHelpers;

import net.zallerel.driver.app.ui.trip.fragment.view.add_on.AddOnViewModel;
import net.zallerel.driver.app.ui.trip.fragment.view.add_on.adapter.AddonViewItemV2;

import nl.p_2;

import ol.k_2;
import ol.m_2;

public final class AddOnToggleHandler extends m_2 implements p_2 {
    public final b1_2 viewModel;

    public AddOnToggleHandler(b1_2 viewModelLazy) {
        super(2);
        this.viewModel = viewModelLazy;
    }

    @Override
    public final Object B(Object obj1, Object obj2) {
        // Both arguments are only passed to k_2.g and are otherwise unused.
        k_2.g("<anonymous parameter 0>", (View) obj1);
        k_2.g("<anonymous parameter 1>", (AddonViewItemV2) obj2);
        b1_2 viewModelLazy = viewModel;
        a0_2 guideHidden = ((AddOnViewModel)viewModelLazy.getValue()).isGuideHidden;

        Object value = guideHidden.d();
        // A missing value is read as true, so the first toggle stores false.
        boolean result = !JsonHelpers.booleanOrDefault((Boolean)value, true);

        guideHidden.k(result);
        a0_2 collapsed = ((AddOnViewModel)viewModelLazy.getValue()).collapsed;
        // Every toggle also resets collapsed to false, whatever its earlier state.
        collapsed.k(false);
        return w_2.a;
    }
}
