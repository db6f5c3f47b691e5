package net.zallerel.driver.app.ui.trip.fragment.view.add_on;

import al.w_2;

import android.view.View;

import app.ui.binding3.MainBinding;
import app.ui.binding3.OptionBaseBinding;

import el.d_2;

import lo.h_2;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;

/**
 * Shows or hides the add-on guide line and sets its text from each GuideLine value that arrives.
 */
public final class AddOnStateCollector<T> implements h_2 {
    public final TripFragment fragment;

    public AddOnStateCollector(TripFragment tripFragment) {
        this.fragment = tripFragment;
    }

    @Override
    public final Object a(Object value, d_2 continuation) {
        AddOnViewModel.GuideLine guideLine = (AddOnViewModel.GuideLine) value;
        MainBinding binding = this.fragment.binding;
        // With no binding the view is gone, so the value is dropped and nothing is updated.
        if (binding == null) {
            return w_2.a;
        }
        OptionBaseBinding optionBaseBinding = binding.includeContent;
        optionBaseBinding.optionView.setText(guideLine.textGuide);
        View root = optionBaseBinding.root;
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden guide takes no layout space.
        root.setVisibility(guideLine.isShow ? 0 : 8);
        return w_2.a;
    }
}
