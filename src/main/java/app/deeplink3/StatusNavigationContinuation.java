package app.deeplink3;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation of the suspending navigation call of {@link StatusDriverDeepLink}.
 */
@DebugMetadata(
        c = "net.zallerel.driver.app.ui.main.fragment.status_driver.StatusDriverNavigationDeepLink",
        f = "StatusFragment.kt",
        l = {195},
        m = "navigation"
)
public final class StatusNavigationContinuation extends ContinuationImpl {
    // result, activity and bundle hold navigation's state across the suspension.
    public Object result;
    public int label;
    public final StatusDriverDeepLink owner;
    public ComponentActivity activity;
    public Bundle bundle;

    public StatusNavigationContinuation(StatusDriverDeepLink owner,
                                        ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resumption; the null arguments are not used, since
        // the state lives here.
        this.label |= Integer.MIN_VALUE;
        return this.owner.navigation(null, null, null, this);
    }
}
