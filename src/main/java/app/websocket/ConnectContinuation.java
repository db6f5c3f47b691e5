package app.websocket;

import al.n_2;
import al.q_2;
import al.w_2;

import el.d_2;

import gl.e_2;
import gl.i_2;

import io.f0_2;

import lx.a0_2;
import lx.y_2;

import analytics.tracking.AnalyticsLogger;

import nl.p_2;

@e_2(c = "net.zallerel.driver.app.ui.chat.support.WebSocketManager$connectWebSocket$1", f = "WebSocketManager.kt", l = {}, m = "invokeSuspend")
public final class ConnectContinuation extends i_2 implements p_2 {
    public Object scope;
    public final String token;
    public final WebSocketManager manager;
    public final String url;

    public ConnectContinuation(String url, String token, WebSocketManager webSocketManager, d_2<? super ConnectContinuation> continuation) {
        super(2, continuation);
        this.url = url;
        this.token = token;
        this.manager = webSocketManager;
    }

    @Override
    public final d_2 b(d_2 continuation, Object obj) {
        ConnectContinuation connectContinuation = new ConnectContinuation(this.url, this.token, this.manager, continuation);
        connectContinuation.scope = obj;
        return connectContinuation;
    }

    @Override
    public final Object B(Object obj, Object continuation) {
        f0_2 coroutineScope = (f0_2) obj;
        return ((ConnectContinuation) b((d_2) continuation, coroutineScope)).i(w_2.a);
    }

    @Override
    public final Object i(Object obj) {
        fl.a_2 coroutineSingletons = fl.a_2.COROUTINE_SUSPENDED;
        q_2.b(obj);
        f0_2 coroutineScope = (f0_2) this.scope;
        Object result;
        try {
            a0_2.a_2 requestBuilder = new a0_2.a_2();
            String url = this.url;
            String token = this.token;
            WebSocketManager webSocketManager = this.manager;
            requestBuilder.g(url);
            // Header becomes "Bearer " plus the token, e.g. token abc gives "Bearer abc"; a null
            // token makes concat throw, which the catch below records.
            requestBuilder.a("Authorization", "Bearer ".concat(token));
            webSocketManager.webSocket = ((y_2) webSocketManager.okHttpClient.getValue()).d(requestBuilder.b(), webSocketManager);
            result = w_2.a;
        } catch (Throwable throwable) {
            result = q_2.a(throwable);
        }
        Throwable error = al.p_2.a(result);
        if (error != null) {
            n_2 pair = new n_2("url", this.url);
            String message = error.getMessage();
            String messageText;
            // A null message is logged as an empty string so both pairs always carry a value.
            if (message != null) {
                messageText = message;
            } else {
                messageText = "";
            }
            AnalyticsLogger.logAnalytics("connect_web_socket_error", pair, new n_2("message", messageText));
        }
        // Returns unit even on failure; errors reach analytics only, never the caller.
        return w_2.a;
    }
}
