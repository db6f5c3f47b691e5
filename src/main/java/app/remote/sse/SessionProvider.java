/*
 * Declares one operation that opens a driver session and returns a flow of string-to-string maps.
 */
package app.remote.sse;

import java.util.List;
import java.util.Map;
import kotlinx.coroutines.flow.Flow;
import net.zallerel.driver.base.entity.noti.MessageData;

public interface SessionProvider {
    Flow<Map<String, String>> createSession(String driverId, String accessToken, String deviceId, String session);
}
