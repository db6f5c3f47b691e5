/*
 * Coroutine body that asks for the captured permissions through PermissionX from the
 * vehicle-safety activity. The same array goes to a PermissionSwitchListener, which handles the
 * outcome. It never suspends: invokeSuspend runs straight through and returns Unit. create copies
 * the activity and permissions into a fresh instance, and invoke builds one and runs it at once,
 * as a coroutine launcher expects.
 */
package webview;

import app.ui.listeners.PermissionSwitchListener;

import net.zallerel.driver.app.ui.webview.WebVehicleSafetyActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "net.zallerel.driver.app.ui.webview.WebVehicleSafetyActivity$takeImageWithPermission$1", f = "WebVehicleSafetyActivity.kt", l = {}, m = "invokeSuspend")
public final class RequestCameraPermissionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Requested as a list, but the listener gets this same array instance.
    public final String[] $permissions;
    public final WebVehicleSafetyActivity activity;

    public RequestCameraPermissionCoroutine(WebVehicleSafetyActivity webVehicleSafetyActivity, String[] strArr, Continuation<? super RequestCameraPermissionCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = webVehicleSafetyActivity;
        this.$permissions = strArr;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        return ((RequestCameraPermissionCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new RequestCameraPermissionCoroutine(this.activity, this.$permissions, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before any request is made.
        ResultKt.throwOnFailure(obj);
        WebVehicleSafetyActivity webVehicleSafetyActivity = this.activity;
        com.permissionx.guolindev.PermissionMediator permissionRequest = com.permissionx.guolindev.PermissionX.init(webVehicleSafetyActivity);
        String[] permissions = this.$permissions;
        // The request and its result handling are wired in one chain, so the listener receives
        // exactly the permissions that were asked for.
        permissionRequest.permissions(ArraysKt.toList(permissions)).request(new PermissionSwitchListener(webVehicleSafetyActivity, permissions));
        return Unit.INSTANCE;
    }
}
