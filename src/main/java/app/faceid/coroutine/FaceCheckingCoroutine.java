package app.faceid.coroutine;

import al.ResultKt;
import al.Unit;

import androidx.databinding.ViewDataBinding;

import app.ui.binding3.TextRowBinding;

import el.Continuation;

import coroutines.CoroutineSingletons;

import gl.DebugMetadata;
import gl.SuspendLambda;

import io.CoroutineScope;

import net.zallerel.driver.app.ui.faceid.EnrollActivity;

import nl.Function2;

import ol.Intrinsics;

/**
 * Suspend lambda that sets the negative view's text to the "face_checking" string. It never
 * suspends, so one invokeSuspend call does all its work.
 */
@DebugMetadata(c = "net.zallerel.driver.app.ui.faceid.EnrollActivity$onCenterFaceCaptured$1", f = "EnrollActivity.kt", l = {}, m = "invokeSuspend")
public final class FaceCheckingCoroutine extends SuspendLambda implements Function2 {
    public final EnrollActivity activity;

    public FaceCheckingCoroutine(EnrollActivity activity, Continuation<? super FaceCheckingCoroutine> continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every invoke builds a fresh instance bound to the given continuation, so each launch
        // runs on its own copy.
        return ((FaceCheckingCoroutine) b((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation b(Continuation continuation, Object obj) {
        return new FaceCheckingCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.b(obj);
        EnrollActivity activity = this.activity;
        ViewDataBinding viewDataBinding = activity.binding;
        Intrinsics.d(viewDataBinding);
        TextRowBinding textRowBinding =  (TextRowBinding) viewDataBinding;
        // Reads the text on each run, so a language change is picked up the next time this runs.
        CharSequence text = activity.strings.get("face_checking");
        textRowBinding.negativeView.setText(text);
        return Unit.INSTANCE;
    }
}
