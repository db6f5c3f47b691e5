/*
 * Coroutine body that builds an authorized request and opens the socket through the manager's
 * lazily built OkHttp client, with the manager registered as the socket's event listener. create
 * copies the captured url, token and manager into a fresh instance bound to the given scope,
 * invoke runs that instance at once, and invokeSuspend does all the work without suspending.
 * Anything thrown while building or opening is caught, wrapped as a Result failure and reported as
 * an analytics event rather than rethrown.
 */
package app.websocket;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;



import okhttp3.OkHttpClient;
import okhttp3.Request;

import analytics.tracking.AnalyticsLogger;


@DebugMetadata(c = "net.zallerel.driver.app.ui.chat.support.WebSocketManager$connectWebSocket$1", f = "WebSocketManager.kt", l = {}, m = "invokeSuspend")
public final class ConnectContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final String token;
    public final WebSocketManager manager;
    public final String url;

    // Arity 2 matches invoke's two arguments, the scope and the continuation.
    public ConnectContinuation(String url, String token, WebSocketManager webSocketManager, Continuation<? super ConnectContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.url = url;
        this.token = token;
        this.manager = webSocketManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ConnectContinuation connectContinuation = new ConnectContinuation(this.url, this.token, this.manager, continuation);
        connectContinuation.scope = obj;
        return connectContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((ConnectContinuation) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only if the resumed value is a failure; invoke always passes Unit, so this
        // passes.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Object result;
        try {
            Request.Builder requestBuilder = new Request.Builder();
            String url = this.url;
            String token = this.token;
            WebSocketManager webSocketManager = this.manager;
            requestBuilder.url(url);
            // For token abc this sends "Bearer abc"; a null token makes concat throw, and the
            // catch reports that.
            requestBuilder.addHeader("Authorization", "Bearer ".concat(token));
            // The first getValue builds the shared client; the socket is kept on the manager so it
            // can be closed later.
            webSocketManager.webSocket = ((OkHttpClient) webSocketManager.okHttpClient.getValue()).newWebSocket(requestBuilder.build(), webSocketManager);
            result = Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Wraps the throwable as a Result failure so the check below can take the exception
            // back out.
            result = ResultKt.createFailure(throwable);
        }
        // Stays null when the try block finished, so nothing is logged on success.
        Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (error != null) {
            Pair pair = new Pair("url", this.url);
            String message = error.getMessage();
            String messageText;
            // A null message is sent as an empty string, so the event carries a message value in
            // both cases.
            if (message != null) {
                messageText = message;
            } else {
                messageText = "";
            }
            AnalyticsLogger.logAnalytics("connect_web_socket_error", pair, new Pair("message", messageText));
        }
        return Unit.INSTANCE;
    }
}
