/*
 * Holds the suspended state of awaitUpdatePeekHeightAnim between suspension points: the fields
 * keep the behavior, binding, peek height and saved state across a resume, and invokeSuspend
 * re-enters that function with this object.
 */
package app.trip;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import ro.TripBinding;

@DebugMetadata(c = "net.zallerel.driver.app.ui.trip.fragment.exts.FragmentTripBindingKt", f = "FragmentTripBinding.kt", l = {131, 79, 79}, m = "awaitUpdatePeekHeightAnim")
public final class AwaitUpdatePeekHeightContinuation extends ContinuationImpl {
    public Object savedState;
    public BottomSheetBehavior behavior;
    public TripBinding binding;
    public int peekHeight;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label is the Kotlin convention for flagging a resumed call,
        // whose state is read from these fields instead of from the null and 0 arguments.
        label |= Integer.MIN_VALUE;
        return FragmentTripBindingKt.awaitUpdatePeekHeightAnim(null, null, 0, this);
    }

    // Unusable constructor: it always throws.
    public AwaitUpdatePeekHeightContinuation() {
        super(null);
        if (true) {
            throw null;
        }
    }

    public AwaitUpdatePeekHeightContinuation(Continuation completion) {
        super(completion);
    }
}
