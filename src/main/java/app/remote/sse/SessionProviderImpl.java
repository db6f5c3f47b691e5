/*
 * Implements the session provider on top of an OkHttp client. Each call checks its arguments and
 * returns a callback-based flow whose producer is an SseListenerCoroutine built from the call's
 * arguments and this provider.
 */
package app.remote.sse;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;



import okhttp3.OkHttpClient;
import kotlin.jvm.internal.Intrinsics;

public final class SessionProviderImpl implements SessionProvider {
    public final OkHttpClient api;

    public SessionProviderImpl(OkHttpClient api) {
        this.api = api;
    }

    @Override
    public final Flow createSession(String driverId, String accessToken, String deviceId, String session) {
        Intrinsics.checkNotNullParameter(driverId, "driverId");
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        // deviceId is not null-checked, unlike the other three arguments, so it may reach the
        // listener as null.
        Intrinsics.checkNotNullParameter(session, "session");
        // The producer block runs once per collector, so each collection of the returned flow
        // builds a new listener.
        return FlowKt.<java.util.Map<String, String>>callbackFlow((scope, continuation) -> new SseListenerCoroutine(driverId, this, session, deviceId).invoke((kotlinx.coroutines.channels.ProducerScope) scope, continuation));
    }
}
