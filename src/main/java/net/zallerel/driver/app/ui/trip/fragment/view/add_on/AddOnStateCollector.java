/*
 * Applies each add-on guide line emitted by a flow to the trip screen: the guide text goes into
 * the option view, and the option block is shown or hidden by the guide's isShow flag.
 */
package net.zallerel.driver.app.ui.trip.fragment.view.add_on;

import kotlin.Unit;

import android.view.View;

import app.ui.binding3.MainBinding;
import app.ui.binding3.OptionBaseBinding;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;


import net.zallerel.driver.app.ui.trip.fragment.TripFragment;

public final class AddOnStateCollector<T> implements FlowCollector {
    public final TripFragment fragment;

    public AddOnStateCollector(TripFragment tripFragment) {
        this.fragment = tripFragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The cast is unchecked, so the flow must emit only AddOnViewModel.GuideLine values; any
        // other value throws ClassCastException.
        AddOnViewModel.GuideLine guideLine = (AddOnViewModel.GuideLine) value;
        MainBinding binding = this.fragment.binding;
        // With no binding the update is skipped and the emission still completes with Unit.
        if (binding == null) {
            return Unit.INSTANCE;
        }
        OptionBaseBinding optionBaseBinding = binding.includeContent;
        optionBaseBinding.optionView.setText(guideLine.textGuide);
        View root = optionBaseBinding.getRoot();
        // The values 0 and 8 are View.VISIBLE and View.GONE, so a hidden guide takes no layout
        // space.
        root.setVisibility(guideLine.isShow ? 0 : 8);
        return Unit.INSTANCE;
    }
}
