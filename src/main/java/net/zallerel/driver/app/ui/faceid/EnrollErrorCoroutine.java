/*
 * Reports an invalid enrollment bitmap on the enroll screen as a coroutine body. invoke creates a
 * new instance for the same activity and runs invokeSuspend, which builds a ToastDialog with the
 * "face_invalid_input_bitmap" string and shows it in that activity. Nothing suspends, so Unit is
 * returned right away.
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

import toast.ToastDialog;

@DebugMetadata(
        c = "net.zallerel.driver.app.ui.faceid.EnrollActivity$onBitmapEnrollError$1",
        f = "EnrollActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class EnrollErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EnrollActivity activity;

    public EnrollErrorCoroutine(EnrollActivity enrollActivity, Continuation<? super EnrollErrorCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = enrollActivity;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // create copies only the activity and the continuation; the scope passed in is not stored.
        value = create((CoroutineScope) value, (Continuation) completion);
        return ((EnrollErrorCoroutine) value).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new EnrollErrorCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspend = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so no toast is shown in that case.
        ResultKt.throwOnFailure(result);
        new ToastDialog(12, this.activity.strings.get("face_invalid_input_bitmap"), true).showInActivity(this.activity);
        return Unit.INSTANCE;
    }
}
