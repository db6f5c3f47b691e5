package app.ui.hilt;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

@gl.DebugMetadata(c = "net.zallerel.driver.app.ui.trip.fragment.notify_new_trip.NewTripNavigationDeepLink", f = "NewTripDialogFragment.kt", l = {83, 85}, m = "navigation")
public final class NewTripNavigationContinuation extends gl.ContinuationImpl {
    public NewTripNavigationDeepLink L$0;
    public ComponentActivity L$1;
    public Bundle L$2;
    public java.lang.Object result;
    public int label;
    public final NewTripNavigationDeepLink this$0;

    public NewTripNavigationContinuation(NewTripNavigationDeepLink newTripNavigationDeepLink, gl.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = newTripNavigationDeepLink;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        // Setting the sign bit marks this object as resuming, so navigation reuses it instead of
        // wrapping a new continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.navigation(null, null, null, this);
    }
}
