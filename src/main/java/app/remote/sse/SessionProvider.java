package app.remote.sse;

import lo.e_2;

public interface SessionProvider {
    /**
     * deviceId is the only argument the implementation does not null-check.
     */
    e_2 createSession(String driverId, String accessToken, String deviceId, String session);
}
