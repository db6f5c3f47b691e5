/*
 * Holds the suspended state of AcceptOrderViewImpl.showOrder: the activity and intent kept across
 * the suspension, the state label and the last result, plus the view the call belongs to.
 */
package app.order.accept;

import android.content.Intent;

import app.ui.node.AcceptOrderViewImpl;

import continuations.ContinuationImpl;
import continuations.DebugMetadata;

import net.zallerel.driver.app.ui.main.MainActivity;

@DebugMetadata(c = "net.zallerel.driver.app.ui.main.view.order.AcceptOrderViewImpl", f = "AcceptOrderView.kt", l = {377}, m = "showOrder")
public final class ShowOrderContinuation extends ContinuationImpl {
    public MainActivity activity;
    public Intent intent;
    public int label;
    public Object result;
    public final AcceptOrderViewImpl owner;

    public ShowOrderContinuation(AcceptOrderViewImpl acceptOrder, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = acceptOrder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption for the state machine.
        this.label |= Integer.MIN_VALUE;
        // Null goes in place of the activity and intent; on resumption showOrder finds its saved
        // label and fields through this continuation.
        return AcceptOrderViewImpl.showOrder(this.owner, null, null, this);
    }
}
