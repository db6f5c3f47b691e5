/*
 * A suspend lambda run in an EnrollActivity coroutine that replaces the negative view's text in
 * the activity's TextRowBinding with the localized "face_checking" string. It never suspends:
 * invokeSuspend rethrows a failed resume result, writes the text and returns Unit in one pass.
 * invoke builds a fresh instance through create for every start, so the only state carried between
 * them is the activity reference.
 */
package app.faceid.coroutine;

import kotlin.ResultKt;
import kotlin.Unit;

import androidx.databinding.ViewDataBinding;

import app.ui.binding3.TextRowBinding;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import net.zallerel.driver.app.ui.faceid.EnrollActivity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;


@DebugMetadata(c = "net.zallerel.driver.app.ui.faceid.EnrollActivity$onCenterFaceCaptured$1", f = "EnrollActivity.kt", l = {}, m = "invokeSuspend")
public final class FaceCheckingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EnrollActivity activity;

    public FaceCheckingCoroutine(EnrollActivity activity, Continuation<? super FaceCheckingCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call creates a new coroutine bound to the given continuation and runs it
        // immediately with Unit as the resume value.
        return ((FaceCheckingCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FaceCheckingCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown here, so the text is not changed.
        ResultKt.throwOnFailure(obj);
        EnrollActivity activity = this.activity;
        ViewDataBinding viewDataBinding = activity.binding;
        // The activity's binding must already be set; a null binding throws before any view is
        // touched.
        Intrinsics.checkNotNull(viewDataBinding);
        TextRowBinding textRowBinding =  (TextRowBinding) viewDataBinding;
        CharSequence text = activity.strings.get("face_checking");
        textRowBinding.negativeView.setText(text);
        return Unit.INSTANCE;
    }
}
