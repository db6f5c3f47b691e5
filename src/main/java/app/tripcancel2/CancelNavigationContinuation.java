/*
 * Holds the resume state for a suspended TripCancelDeepLink.handle call: i stores the resumed
 * value, marks label, and re-enters handle with this object and three null arguments.
 */
package app.tripcancel2;

import gl.c_2;

@gl.e_2(c = "net.zallerel.driver.app.ui.common.notify_trip_cancel.CancelTripNavigationDeepLink", f = "TripCancelDialogFragment.kt", l = {79}, m = "navigation")
public final class CancelNavigationContinuation extends c_2 {
    public final TripCancelDeepLink navigator;
    public Object result;
    public int label;

    public CancelNavigationContinuation(TripCancelDeepLink navigator, c_2 completion) {
        super(completion);
        this.navigator = navigator;
    }

    @Override
    public final Object i(Object value) {
        this.result = value;
        // sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return navigator.handle(null, null, null, this);
    }
}
