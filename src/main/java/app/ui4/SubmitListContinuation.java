/*
 * Continuation state for AdapterKt.awaitSubmitListV2, keeping the adapter and item list across its
 * suspension points together with the resumed result and the state label.
 */
package app.ui4;

import java.util.List;

import app.ui.node.AdapterKt;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import net.zallerel.driver.base.ui.adapters.MultiAdapter;

@DebugMetadata(c = "net.zallerel.driver.base.util.extension.AdapterKt", f = "Adapter.kt", l = {27, 47}, m = "awaitSubmitListV2")
public final class SubmitListContinuation extends ContinuationImpl {
    public MultiAdapter adapter;
    public List items;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit marks the label as resuming before awaitSubmitListV2 is entered
        // again with this continuation.
        int i = 0x80000000 | label;
        label = i;
        return AdapterKt.awaitSubmitListV2(null, null, this);
    }

    public SubmitListContinuation() {
        super(null);
        throw null;
    }

    public SubmitListContinuation(Continuation continuation) {
        super(continuation);
    }
}
