/*
 * Shows the face-spoof message on the checking screen as a coroutine body. invoke builds a fresh
 * instance bound to the same activity through create, then runs invokeSuspend with Unit.
 * invokeSuspend writes the "face_spoof" text into the result binding's title. The body has no
 * suspension points, so it finishes in one pass and returns Unit.
 */
package net.zallerel.driver.app.ui.faceid;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import androidx.databinding.ViewDataBinding;

import app.ui.binding3.ResultBaseBinding;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(
        c = "net.zallerel.driver.app.ui.faceid.CheckingActivity$onFaceSpoof$1",
        f = "CheckingActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CheckingSpoofCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CheckingActivity activity;

    public CheckingSpoofCoroutine(CheckingActivity CheckingActivity, Continuation<? super CheckingSpoofCoroutine> continuation)  {
        super(2, (Continuation) continuation);
        this.activity = CheckingActivity;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The scope argument is not kept; create only carries over the activity and the given
        // continuation.
        value = create((CoroutineScope)value, (Continuation) completion);
        return ((CheckingSpoofCoroutine)value).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CheckingSpoofCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspend = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the resumed result carries one, before any view is touched.
        ResultKt.throwOnFailure(result);

        ViewDataBinding viewDataBinding = this.activity.binding;
        // Throws NullPointerException when the activity's binding is not yet set. The cast below
        // then requires that binding to be a ResultBaseBinding, or it throws ClassCastException.
        Intrinsics.checkNotNull(viewDataBinding);
        ResultBaseBinding binding = (ResultBaseBinding) viewDataBinding;
        binding.titleText.setText(this.activity.texts.get("face_spoof"));

        return Unit.INSTANCE;
    }
}
