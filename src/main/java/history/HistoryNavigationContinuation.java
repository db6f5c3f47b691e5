/*
 * Holds the state of HistoryNavigationDeepLink's suspending navigation call while it is suspended:
 * the activity and bundle it was using, the value it resumes with and its state label.
 */
package history;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import coroutines.ContinuationImpl;
import coroutines.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.app.ui.main.fragment.order_history.HistoryNavigationDeepLink", f = "OrderHistoryFragment.kt", l = {127}, m = "navigation")
public final class HistoryNavigationContinuation extends ContinuationImpl {
    public ComponentActivity L$0;
    public Bundle L$1;
    public Object result;
    public final HistoryNavigationDeepLink this$0;
    public int label;

    public HistoryNavigationContinuation(HistoryNavigationDeepLink historyNavigationDeepLink, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = historyNavigationDeepLink;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this object as a resumed continuation; navigation is then
        // re-entered with null arguments and reads its state from the saved fields.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.navigation(null, null, null, this);
    }
}
