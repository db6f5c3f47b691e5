/*
 * Coroutine body that passes an opened socket and its handshake response to the manager's
 * listener. The manager launches it in its scope when the socket opens, so the listener runs on
 * that scope's dispatcher instead of inside the socket callback. If that scope has been cancelled,
 * the call never reaches the listener. create ignores its scope argument and copies the captured
 * manager, socket and response into a new instance, which invoke then runs at once.
 */
package app.websocket;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;


import okhttp3.Response;
import okhttp3.WebSocket;


@DebugMetadata(c = "net.zallerel.driver.app.ui.chat.support.WebSocketManager$onOpen$1", f = "WebSocketManager.kt", l = {}, m = "invokeSuspend")
public final class OnOpenContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebSocket storeHolder;
    public final WebSocketManager manager;
    public final Response response;

    public OnOpenContinuation(WebSocketManager webSocketManager, WebSocket storeHolder, Response response, Continuation<? super OnOpenContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.manager = webSocketManager;
        this.storeHolder = storeHolder;
        this.response = response;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OnOpenContinuation(this.manager, this.storeHolder, this.response, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((OnOpenContinuation) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A throw here fails this coroutine, not the socket callback that launched it.
        this.manager.listener.onOpen(this.storeHolder, this.response);
        return Unit.INSTANCE;
    }
}
