/*
 * Runs a coroutine body that shows the text stored under "face_checking" in the activity's texts
 * map as the result text of its binding. invoke builds a fresh copy bound to the caller's
 * continuation and runs it at once. The body has no suspension points, so it finishes within that
 * single call.
 */
package app.faceid.coroutine;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.binding3.ResultBaseBinding;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import net.zallerel.driver.app.ui.faceid.CheckingActivity;
import kotlin.jvm.internal.Intrinsics;


@DebugMetadata(c = "net.zallerel.driver.app.ui.faceid.CheckingActivity$onCenterFaceCaptured$1", f = "CheckingActivity.kt", l = {}, m = "invokeSuspend")
public final class CenterFaceCapturedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CheckingActivity activity;

    public CenterFaceCapturedCoroutine(CheckingActivity checkingActivity, Continuation<? super CenterFaceCapturedCoroutine> continuation) {
        // Arity 2 matches Function2, whose arguments are a scope and a continuation.
        super(2, (Continuation) continuation);
        this.activity = checkingActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // The scope argument is cast but never read by the body.
        return ((CenterFaceCapturedCoroutine) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CenterFaceCapturedCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failed result, before any view is touched.
        ResultKt.throwOnFailure(obj);
        CheckingActivity checkingActivity = this.activity;
        androidx.databinding.ViewDataBinding binding = checkingActivity.binding;
        // Throws at once if the binding has not been set yet.
        Intrinsics.checkNotNull(binding);
        ((ResultBaseBinding) binding).resultText.setText(checkingActivity.texts.get("face_checking"));
        return Unit.INSTANCE;
    }
}
