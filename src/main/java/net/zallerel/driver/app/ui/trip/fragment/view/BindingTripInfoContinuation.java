/*
 * Holds the suspended state of the bindingTripInfo coroutine so that it can resume after each of
 * its suspension points.
 */
package net.zallerel.driver.app.ui.trip.fragment.view;

import app.ui.binding3.IncludeBottomBinding;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;


import net.zallerel.driver.app.ui.trip.fragment.TripViewModel;

@DebugMetadata(c = "net.zallerel.driver.app.ui.trip.fragment.view.BodyTripView$DefaultImpls", f = "BodyTripView.kt", l = {241, 246,
        253}, m = "bindingTripInfo")
public final class BindingTripInfoContinuation extends ContinuationImpl {
    // These fields keep bindingTripInfo's local values alive across suspensions; resumeLabel
    // records which point to continue from.
    public Object savedData;
    public IncludeBottomBinding tripInfo;
    public TripViewModel.ScreenInfo tripState;
    public boolean flag;
    public Object result;
    public int resumeLabel;

    @Override
    public final Object invokeSuspend(Object $RESULT) {
        this.result = $RESULT;
        // Setting the sign bit marks this call as a resumption, so bindingTripInfo reuses this
        // object and takes its values from the saved fields rather than from the null arguments.
        this.resumeLabel |= Integer.MIN_VALUE;
        return BodyTripView.DefaultImpls.bindingTripInfo(null, null, null, this);
    }

    public BindingTripInfoContinuation() {
        super(null);
        // Not meant to be used; always throws.
        throw null;
    }

    public BindingTripInfoContinuation(Continuation $completion) {
        super($completion);
    }
}
