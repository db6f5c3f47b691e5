package net.zallerel.driver.app.ui.trip.fragment.view.hour;

import app.ui.binding3.MainBinding;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.app.ui.trip.fragment.view.hour.HourViewImpl", f = "HourViewImpl.kt", l = {88, 94, 99}, m = "bindingRideHourInfo")
public final class HourInfoContinuation extends ContinuationImpl {
    public HourViewImpl impl;
    public int label;
    public Object result;
    public HourViewModel.RideHourInfo rideInfo;
    public MainBinding binding;
    public final HourViewImpl owner;

    public HourInfoContinuation(HourViewImpl hourViewImpl, ContinuationImpl completion) {
        super(completion);
        this.owner = hourViewImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        return HourViewImpl.bindingRideHourInfo(this.owner, null, null, this);
    }
}
