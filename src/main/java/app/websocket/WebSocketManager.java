package app.websocket;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.logging.HttpLoggingInterceptor;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.TimeUnit;





import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

/**
 * Manages the WebSocket connection and forwards its events to a {@link WebSocketListener}.
 */
public final class WebSocketManager extends okhttp3.WebSocketListener {
    public final WebSocketListener listener;
    public final HttpLoggingInterceptor loggingInterceptor;
    public final Lazy okHttpClient;
    public Lazy jsonClient;
    /**
     * Holds the latest socket; set only when a connect attempt succeeds, and never cleared here.
     */
    public WebSocket webSocket;
    public boolean connected;

    public WebSocketManager(WebSocketListener webSocketListener) {
        Intrinsics.checkNotNullParameter(webSocketListener, "listener");
        this.listener = webSocketListener;
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // HEADERS: this client only opens the socket, whose upgrade response has no body to log;
        // okhttp 5.1's BODY level fails reading that (stripped) body and the socket never opens.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        this.loggingInterceptor = loggingInterceptor;
        this.jsonClient = LazyKt.lazy(JsonClientFactory.INSTANCE);

        // Lazily builds the client with a 21 second ping interval and the logging interceptor.
        final class OkHttpClientFactory extends Lambda implements Function0 {
            OkHttpClientFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.pingInterval(21000L, TimeUnit.MILLISECONDS);
                builder.addInterceptor(WebSocketManager.this.loggingInterceptor);
                return builder.build();
            }
        }
        this.okHttpClient = LazyKt.lazy(new OkHttpClientFactory());
    }

    @Override
    public final void onClosed(WebSocket webSocket, int code, String reason) {
        // Only onClosed and onFailure clear connected; onClosing leaves it set until the close
        // finishes.
        this.connected = false;
        timber.log.Timber.Forest tree = timber.log.Timber.Forest;
        tree.tag("WebSocket");
        tree.d("%s%s", "onClosed: " + code + ", ", reason);
    }

    @Override
    public final void onClosing(WebSocket webSocket, int code, String reason) {
        timber.log.Timber.Forest tree = timber.log.Timber.Forest;
        tree.tag("WebSocket");
        tree.d("%s%s", "onClosing: " + code + ", ", reason);
    }

    @Override
    public final void onFailure(WebSocket webSocket, Throwable t, Response response) {
        this.connected = false;
        // Failures are forwarded without logging; the listener decides how to react.
        this.listener.onFailure(t instanceof Exception ? (Exception) t : new Exception(t));
    }

    @Override
    public final void onMessage(WebSocket webSocket, String text) {
        timber.log.Timber.Forest tree = timber.log.Timber.Forest;
        tree.tag("WebSocket");
        tree.d("receive: %s", text);
        // Unlike onOpen, messages reach the listener directly on the calling thread, after
        // logging.
        this.listener.onMessage(text, webSocket);
    }

    @Override
    public final void onOpen(WebSocket holder, Response response) {
        this.connected = true;
        // onOpen is launched in the jsonClient scope rather than called here; connected is already
        // true before it runs.
        BuildersKt.launch((CoroutineScope) this.jsonClient.getValue(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnOpenContinuation(this, holder, response, null));
    }


    /**
     * Opens the socket at url with the driver's token as bearer; the outcome comes back through
     * onOpen/onFailure.
     */
    public final void connect(String url, String token) {
        // The chat screen cancels this scope when its view goes; a new one lets onOpen reach the
        // listener when the screen connects again.
        if (!kotlinx.coroutines.CoroutineScopeKt.isActive(getScope())) {
            this.jsonClient = LazyKt.lazy(JsonClientFactory.INSTANCE);
        }
        okhttp3.Request request = new okhttp3.Request.Builder().url(url).header("Authorization", "Bearer " + token).build();
        this.webSocket = ((OkHttpClient) this.okHttpClient.getValue()).newWebSocket(request, this);
    }

    public final boolean isConnected() {
        return connected;
    }

    public final void setConnected(boolean connected) {
        this.connected = connected;
    }

    /** The scope the manager launches onOpen in. */
    public final CoroutineScope getScope() {
        return (CoroutineScope) this.jsonClient.getValue();
    }

    /** Closes the socket normally (code 1000); onClosed then clears connected. */
    public final void disconnect() {
        if (this.webSocket != null) {
            this.webSocket.close(1000, "WebSocket closed by client");
        }
    }
}
