package net.zallerel.driver.app.ui.trip.fragment.view.hour;

import app.ui.binding3.MainBinding;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.app.ui.trip.fragment.view.hour.HourViewImpl", f = "HourViewImpl.kt", l = {69, 75, 80}, m = "bindingRideTaxiInfo")
public final class TaxiInfoContinuation extends ContinuationImpl {
    public HourViewImpl impl;
    public int label;
    public Object result;
    public HourViewModel.RideTaxiInfo taxiInfo;
    public MainBinding binding;
    public final HourViewImpl owner;

    public TaxiInfoContinuation(HourViewImpl hourViewImpl, ContinuationImpl completion) {
        super(completion);
        this.owner = hourViewImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        return HourViewImpl.bindingRideTaxiInfo(this.owner, null, null, this);
    }
}
