/*
 * Carries BaseViewModel.awaitUiReady across its suspension: when resumed, invokeSuspend records
 * the value it was resumed with, sets the label's top bit and calls awaitUiReady again. It passes
 * itself, so the call picks up where it left off.
 */
package app.base.viewmodel;

import gl.ContinuationImpl;
import gl.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.base.ui.BaseViewModel", f = "BaseViewModel.kt", l = {50, 51}, m = "awaitUiReady")
public final class AwaitUiReadyContinuation extends ContinuationImpl {
    public BaseViewModel viewModel;
    public Object result;
    public int label;
    public final BaseViewModel getViewModel;

    public AwaitUiReadyContinuation(BaseViewModel baseViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.getViewModel = baseViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.getViewModel.awaitUiReady(this);
    }
}
