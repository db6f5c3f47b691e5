package app.websocket;

import a3.f_2;

import al.j_2;
import al.s_2;

import java.util.concurrent.TimeUnit;

import lx.f0_2;
import lx.k0_2;
import lx.y_2;

import nl.a_2;

import ol.k_2;
import ol.m_2;

import app.network.e_2;

import app.io.compression.d_2;

/**
 * Manages the WebSocket connection and forwards its events to a {@link WebSocketListener}.
 */
public final class WebSocketManager extends f_2 {
    public final WebSocketListener listener;
    public final e_2 loggingInterceptor;
    public final s_2 okHttpClient;
    public final s_2 jsonClient;
    /**
     * Holds the latest socket; set only when a connect attempt succeeds, and never cleared here.
     */
    public d_2 webSocket;
    public boolean connected;

    public WebSocketManager(WebSocketListener webSocketListener) {
        k_2.g("listener", webSocketListener);
        this.listener = webSocketListener;
        e_2 loggingInterceptor = new e_2(0);
        loggingInterceptor.c = e_2.a_2.BODY;
        this.loggingInterceptor = loggingInterceptor;
        this.jsonClient = j_2.d(JsonClientFactory.INSTANCE);

        // Lazily builds the client with a 21 second ping interval and the logging interceptor.
        final class OkHttpClientFactory extends m_2 implements a_2 {
            OkHttpClientFactory() {
                super(0);
            }

            @Override
            public final Object e() {
                y_2.a_2 builder = new y_2.a_2();
                builder.z = mx.c_2.b("interval", 21000L, TimeUnit.MILLISECONDS);
                builder.a(WebSocketManager.this.loggingInterceptor);
                return new y_2(builder);
            }
        }
        this.okHttpClient = j_2.d(new OkHttpClientFactory());
    }

    @Override
    public final void O(d_2 webSocket, int code, String reason) {
        // Only onClosed and onFailure clear connected; onClosing leaves it set until the close
        // finishes.
        this.connected = false;
        sy.a_2.a_3 tree = sy.a_2.a;
        tree.d("WebSocket");
        tree.a("%s%s", "onClosed: " + code + ", ", reason);
    }

    @Override
    public final void P(d_2 webSocket, int code, String reason) {
        sy.a_2.a_3 tree = sy.a_2.a;
        tree.d("WebSocket");
        tree.a("%s%s", "onClosing: " + code + ", ", reason);
    }

    @Override
    public final void Q(d_2 webSocket, Exception t) {
        this.connected = false;
        // Failures are forwarded without logging; the listener decides how to react.
        this.listener.onFailure(t);
    }

    @Override
    public final void V(String text, d_2 webSocket) {
        sy.a_2.a_3 tree = sy.a_2.a;
        tree.d("WebSocket");
        tree.a("receive: %s", text);
        // Unlike onOpen, messages reach the listener directly on the calling thread, after
        // logging.
        this.listener.onMessage(text, webSocket);
    }

    @Override
    public final void W(k0_2 holder, f0_2 response) {
        this.connected = true;
        // onOpen is launched in the jsonClient scope rather than called here; connected is already
        // true before it runs.
        io.f_2.c((io.f0_2) this.jsonClient.getValue(), null, null, new OnOpenContinuation(this, holder, response, null), 3);
    }

}
