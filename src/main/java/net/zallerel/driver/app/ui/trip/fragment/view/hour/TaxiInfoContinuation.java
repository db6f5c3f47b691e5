/*
 * Holds the suspended state of HourViewImpl.bindingRideTaxiInfo: label and result record where the
 * call stopped and what it resumed with, and the other fields keep its locals between suspension
 * points.
 */
package net.zallerel.driver.app.ui.trip.fragment.view.hour;

import app.ui.binding3.MainBinding;

@gl.e_2(c = "net.zallerel.driver.app.ui.trip.fragment.view.hour.HourViewImpl", f = "HourViewImpl.kt", l = {69, 75, 80}, m = "bindingRideTaxiInfo")
public final class TaxiInfoContinuation extends gl.c_2 {
    public HourViewImpl impl;
    public int label;
    public Object result;
    public HourViewModel.RideTaxiInfo taxiInfo;
    public MainBinding binding;
    public final HourViewImpl owner;

    public TaxiInfoContinuation(HourViewImpl hourViewImpl, gl.c_2 completion) {
        super(completion);
        this.owner = hourViewImpl;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        // sign bit marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        // Passes itself back as the continuation, with null for both other arguments, so the
        // resumed call carries the saved label, result, taxiInfo and binding.
        return HourViewImpl.bindingRideTaxiInfo(this.owner, null, null, this);
    }
}
