package app.driver.queue;

import kk.n0;

public final class MethodRegistry {
    public static volatile n0<SessionState, QueueListResponse> ackPositionMethod;
    public static volatile n0<EnqueueRequest, EnqueueResponse> enqueueMethod;
    public static volatile n0<DequeueRequest, DequeueResponse> dequeueMethod;
    public static volatile n0<GetCurrentPositionRequest, ResultEnvelope> getCurrentPositionMethod;
    public static volatile n0<QueueIdRequest2, QueueStatus> listPortsMethod;
    public static volatile n0<QueueIdRequest, QueueStatusResponse> queueStatusMethod;
}
