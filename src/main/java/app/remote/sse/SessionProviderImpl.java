package app.remote.sse;

import app.support.s_2;

import lo.e_2;

import ol.Intrinsics;

import remote.SessionApi;

/**
 * Each call starts a new coroutine session with the given credentials.
 */
public final class SessionProviderImpl implements SessionProvider {
    public final SessionApi api;

    public SessionProviderImpl(SessionApi api) {
        this.api = api;
    }

    @Override
    public final e_2 createSession(String driverId, String accessToken, String deviceId, String session) {
        Intrinsics.g("driverId", driverId);
        Intrinsics.g("accessToken", accessToken);
        Intrinsics.g("session", session);
        // The provider itself is passed in with the credentials; deviceId is passed through as
        // given, even null.
        return s_2.d(new SseListenerCoroutine(driverId, this, session, deviceId, null));
    }
}
