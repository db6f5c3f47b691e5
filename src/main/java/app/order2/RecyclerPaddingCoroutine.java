/*
 * Sets the order list root's top and bottom padding to the two given values, each plus 12 dp, and
 * keeps the left and right padding. Each call builds a fresh instance carrying the two values and
 * runs it at once, so no state is shared between calls.
 */
package app.order2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;

import android.view.View;

import app.ui4.ContextKt;
import app.ui.binding3.RecyclerProgressBinding;

@DebugMetadata(c = "net.zallerel.driver.app.ui.order.fragment.OrderFragment$setupRecyclerView$2", f = "OrderFragment.kt", l = {}, m = "invokeSuspend")
public final class RecyclerPaddingCoroutine extends SuspendLambda implements Function3 {
    public final RecyclerProgressBinding binding;
    public int paddingTop;
    public int paddingBottom;

    public RecyclerPaddingCoroutine(RecyclerProgressBinding binding, Continuation completion) {
        super(3, completion);
        this.binding = binding;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the resume value is a failure; otherwise the body runs straight through
        // without ever suspending.
        ResultKt.throwOnFailure(it);
        int paddingTop = this.paddingTop;
        int paddingBottom = this.paddingBottom;
        View root = this.binding.getRoot();
        // Example: a top of 24 px on a screen where 12 dp is 36 px gives a top padding of 60 px.
        root.setPadding(root.getPaddingLeft(), paddingTop + ContextKt.dpToPx(12), root.getPaddingRight(), paddingBottom + ContextKt.dpToPx(12));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object top, Object bottom, Object completion) {
        RecyclerPaddingCoroutine recyclerPaddingCoroutine = new RecyclerPaddingCoroutine(this.binding, (Continuation) completion);
        recyclerPaddingCoroutine.paddingTop = ((Number) top).intValue();
        recyclerPaddingCoroutine.paddingBottom = ((Number) bottom).intValue();
        return recyclerPaddingCoroutine.invokeSuspend(Unit.INSTANCE);
    }
}
