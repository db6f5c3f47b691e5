/*
 * Stores the suspended state of DetailChargeFragment.bindingData between its suspension points.
 * Its fields hold the binding, the screen state, the resume label and the last result. When it is
 * resumed, it re-enters bindingData with itself as the continuation. The DebugMetadata annotation
 * ties this state machine to bindingData for stack traces and debugging tools.
 */
package net.zallerel.driver.app.ui.parking.detail_charge;

import app.ui.binding3.AbstractMapSheetBinding;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.app.ui.parking.detail_charge.DetailChargeFragment", f = "DetailChargeFragment.kt", l = { 227, 242 }, m = "bindingData")
public final class DetailChargeBindingDataContinuation extends ContinuationImpl {
    public AbstractMapSheetBinding binding;
    public final DetailChargeFragment fragment;
    // Records which suspension point bindingData resumes from.
    public int label;
    // Value or failure the suspended call completed with, which bindingData reads when it resumes.
    public Object result;
    public DetailChargeViewModel.ScreenInfo viewModelState;

    public DetailChargeBindingDataContinuation(DetailChargeFragment detailChargeFragment, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.fragment = detailChargeFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call so bindingData continues from its saved state
        this.label |= Integer.MIN_VALUE;
        // The screen-state argument is null because the resumed path takes its state from this
        // object's fields.
        return DetailChargeFragment.bindingData(this.fragment, null, this);
    }
}
