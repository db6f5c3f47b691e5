/*
 * Puts the face-spoof message into the enroll screen's title as a coroutine body. invoke makes a
 * new instance for the same activity through create and runs invokeSuspend with Unit.
 * invokeSuspend reads the "face_spoof" entry from the activity's strings and sets it on the
 * text-row binding's title view. There is no suspension point, so the body completes at once.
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

import app.ui.binding3.TextRowBinding;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(
        c = "net.zallerel.driver.app.ui.faceid.EnrollActivity$onFaceSpoof$1",
        f = "EnrollActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class EnrollSpoofCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EnrollActivity activity;

    public EnrollSpoofCoroutine(EnrollActivity enrollActivity, Continuation<? super EnrollSpoofCoroutine> continuation)  {
        super(2, (Continuation) continuation);
        this.activity = enrollActivity;
    }

    @Override
    public final Object invoke(Object value, Object p2) {
        // Only the activity and the continuation reach the new instance; the scope argument is
        // dropped.
        value = create((CoroutineScope) value, (Continuation) p2);
        return ((EnrollSpoofCoroutine) value).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new EnrollSpoofCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspend = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the binding is read.
        ResultKt.throwOnFailure(result);

        ViewDataBinding viewDataBinding = this.activity.binding;
        // Fails with NullPointerException if the binding is still null. The cast below also
        // demands a TextRowBinding, so a different layout binding throws ClassCastException.
        Intrinsics.checkNotNull(viewDataBinding);
        TextRowBinding textRowBinding = (TextRowBinding) viewDataBinding;
        textRowBinding.titleView.setText(this.activity.strings.get("face_spoof"));

        return Unit.INSTANCE;
    }
}
