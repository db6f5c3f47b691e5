/*
 * Shows the activity's suspend dialog through FragmentSuspendHost.SuspendHostDefaults and stays
 * suspended inside that call. invoke runs a copy made by create for the same activity, so each
 * launch starts at label 0 with its own state. When the call returns, the coroutine completes with
 * Unit.
 */
package webview;

import net.zallerel.driver.app.ui.webview.WebVehicleSafetyActivity;
import net.zallerel.driver.base.ui.FragmentSuspendHost;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * The loading dialog OptionPhotoStateObserver shows while the photo uploads: it stays until the next upload state
 * cancels this coroutine.
 */
public final class VehicleSafetyLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebVehicleSafetyActivity activity;
    private int label;

    public VehicleSafetyLoadingCoroutine(WebVehicleSafetyActivity activity, Continuation<? super VehicleSafetyLoadingCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((VehicleSafetyLoadingCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new VehicleSafetyLoadingCoroutine(this.activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result handed in on resume is rethrown here, before the label is read.
        ResultKt.throwOnFailure(obj);
        // Label 0 marks the first entry. It becomes 1 before the call, so a resume after
        // suspension skips the dialog and completes.
        if (this.label == 0) {
            this.label = 1;
            if (FragmentSuspendHost.SuspendHostDefaults.showSuspendDialog(this.activity, null, false, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
        return Unit.INSTANCE;
    }
}
