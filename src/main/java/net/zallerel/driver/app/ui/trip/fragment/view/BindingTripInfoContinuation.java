package net.zallerel.driver.app.ui.trip.fragment.view;

import app.ui.binding3.IncludeBottomBinding;

import el.d_2;

import gl.c_2;
import gl.e_2;

import net.zallerel.driver.app.ui.trip.fragment.TripViewModel;

@e_2(c = "net.zallerel.driver.app.ui.trip.fragment.view.BodyTripView$DefaultImpls", f = "BodyTripView.kt", l = {241, 246,
        253}, m = "bindingTripInfo")
public final class BindingTripInfoContinuation extends c_2 {
    public Object savedData;
    public IncludeBottomBinding tripInfo;
    public TripViewModel.ScreenInfo tripState;
    public boolean flag;
    public Object result;
    public int resumeLabel;

    @Override
    public final Object i(Object $RESULT) {
        this.result = $RESULT;
        // Sets the top bit of resumeLabel before this same object is handed back to
        // bindingTripInfo. The other arguments are null because the saved fields carry the state.
        this.resumeLabel |= Integer.MIN_VALUE;
        return BodyTripView.DefaultImpls.bindingTripInfo(null, null, null, this);
    }

    public BindingTripInfoContinuation() {
        super(null);
        // Not meant to be used; always throws.
        throw null;
    }

    public BindingTripInfoContinuation(d_2 $completion) {
        super($completion);
    }
}
