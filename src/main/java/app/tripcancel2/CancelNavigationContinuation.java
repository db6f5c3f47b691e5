package app.tripcancel2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Holds the state of one navigation call: result and label are kept here so navigator.handle can
 * be re-entered with this object.
 */
@DebugMetadata(c = "net.zallerel.driver.app.ui.common.notify_trip_cancel.CancelTripNavigationDeepLink", f = "TripCancelDialogFragment.kt", l = {79}, m = "navigation")
public final class CancelNavigationContinuation extends ContinuationImpl {
    public final TripCancelDeepLink navigator;
    public Object result;
    public int label;

    public CancelNavigationContinuation(TripCancelDeepLink navigator, ContinuationImpl completion) {
        super(completion);
        this.navigator = navigator;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return navigator.handle(null, null, null, this);
    }
}
