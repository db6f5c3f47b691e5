package app.remote.sse;

import kotlinx.coroutines.flow.Flow;

public interface SessionProvider {
    /**
     * deviceId is the only argument the implementation does not null-check.
     */
    Flow createSession(String driverId, String accessToken, String deviceId, String session);
}
