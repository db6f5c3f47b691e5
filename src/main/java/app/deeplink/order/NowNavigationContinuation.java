package app.deeplink.order;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import gl.ContinuationImpl;
import gl.DebugMetadata;

/**
 * Continuation that holds the state of OrderNowDeepLink.handle across its one suspension
 * point.
 */
@DebugMetadata(
        c = "net.zallerel.driver.app.ui.main.fragment.now.NowNavigationDeepLink",
        f = "NowFragment.kt",
        l = {
            176
        },
        m = "navigation")
public final class NowNavigationContinuation extends ContinuationImpl {

    public ComponentActivity activity;
    public final OrderNowDeepLink owner;
    public Bundle savedState;
    public Object result;
    public int suspendLabel;

    public NowNavigationContinuation(OrderNowDeepLink owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the label so handle resumes from its suspended state.
        this.suspendLabel |= 0x80000000;
        // handle is re-entered with null arguments. This continuation carries result and
        // suspendLabel into the call.
        return owner.handle(null, null, null, this);
    }
}
