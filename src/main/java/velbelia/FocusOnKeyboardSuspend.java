/*
 * Suspending callback run for each keyboard height value. Heights above 300 focus the search field
 * and anything else clears its focus. create copies the fragment and binding into a fresh instance
 * and stores the height. invoke runs that new instance at once, and the body never suspends. If
 * the fragment's binding has already been cleared, the call does nothing.
 */
package velbelia;

import app.ui.binding3.SwipeListBaseBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

import net.zallerel.driver.app.ui.parking.home.HomeParkingFragment;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "net.zallerel.driver.app.ui.parking.home.HomeParkingFragment$setupSearch$2", f = "HomeParkingFragment.kt", l = {}, m = "invokeSuspend")
public final class FocusOnKeyboardSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    // Height stored by create and read once in invokeSuspend.
    public int keyboardHeight;
    public final HomeParkingFragment $fragment;
    public final SwipeListBaseBinding $binding;

    public FocusOnKeyboardSuspend(HomeParkingFragment homeParkingFragment, SwipeListBaseBinding swipeListBaseBinding, Continuation<? super FocusOnKeyboardSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.$fragment = homeParkingFragment;
        this.$binding = swipeListBaseBinding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        // Each call builds a new instance through create, so separate emissions never share a
        // stored height.
        return ((FocusOnKeyboardSuspend) create(intValue, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FocusOnKeyboardSuspend focusOnKeyboardSuspend = new FocusOnKeyboardSuspend(this.$fragment, this.$binding, continuation);
        focusOnKeyboardSuspend.keyboardHeight = ((Number) obj).intValue();
        return focusOnKeyboardSuspend;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value carries a failure.
        ResultKt.throwOnFailure(obj);
        int height = this.keyboardHeight;
        // Checks the fragment's current binding, not the captured one, so a view that is already
        // torn down is left alone.
        if (this.$fragment.binding == null) {
            return Unit.INSTANCE;
        }
        SwipeListBaseBinding swipeListBaseBinding = this.$binding;
        // Exactly 300 counts as below the cut-off: 500 requests focus, while 300 or 0 clears it.
        if (height > 300) {
            swipeListBaseBinding.edtSearch.requestFocus();
        } else {
            swipeListBaseBinding.edtSearch.clearFocus();
        }
        return Unit.INSTANCE;
    }
}
