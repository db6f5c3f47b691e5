/*
 * Builds and caches the gRPC MethodDescriptor for each of the six calls of the
 * station_queue.DriverService service. Each getter creates its descriptor on first use through the
 * shared method helper and returns that same object afterwards, so callers get one descriptor per
 * call. Request and response bytes are converted by protobuf-lite marshallers built from each
 * message's default instance.
 */
package app.driver.queue;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

public final class MethodRegistry {
    public static final String SERVICE_NAME = "station_queue.DriverService";

    /**
     * The fields are public and volatile, so a reader outside the synchronized getters sees either
     * null or a fully built descriptor; assigning one directly skips the lazy creation.
     */
    public static volatile MethodDescriptor<QueueIdRequest, QueueStatusResponse> ackPositionMethod;
    public static volatile MethodDescriptor<EnqueueRequest, EnqueueResponse> enqueueMethod;
    public static volatile MethodDescriptor<DequeueRequest, DequeueResponse> dequeueMethod;
    public static volatile MethodDescriptor<GetCurrentPositionRequest, ResultEnvelope> getCurrentPositionMethod;
    public static volatile MethodDescriptor<LocationQuery, QueueListResponse> listPortsMethod;
    public static volatile MethodDescriptor<QueueIdRequest2, QueueStatus> queueStatusMethod;

    /**
     * Full method names take the form service/method, e.g. station_queue.DriverService/Enqueue;
     * the default instances only tell the marshallers which message type to parse and write.
     */
    private static <Q extends com.google.protobuf.MessageLite, R extends com.google.protobuf.MessageLite> MethodDescriptor<Q, R> method(
            MethodDescriptor.MethodType type, String name, Q request, R response) {
        return MethodDescriptor.<Q, R>newBuilder()
                .setType(type)
                .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, name))
                .setSampledToLocalTracing(true)
                .setRequestMarshaller(ProtoLiteUtils.marshaller(request))
                .setResponseMarshaller(ProtoLiteUtils.marshaller(response))
                .build();
    }

    /**
     * The whole getter is synchronized on the class, so two threads asking at once build the
     * descriptor only once; every later call still takes the lock.
     */
    public static synchronized MethodDescriptor<LocationQuery, QueueListResponse> getListPortsMethod() {
        if (listPortsMethod == null) {
            listPortsMethod = method(MethodDescriptor.MethodType.UNARY, "ListPorts", LocationQuery.getDefaultInstance(), QueueListResponse.getDefaultInstance());
        }
        return listPortsMethod;
    }

    public static synchronized MethodDescriptor<EnqueueRequest, EnqueueResponse> getEnqueueMethod() {
        if (enqueueMethod == null) {
            enqueueMethod = method(MethodDescriptor.MethodType.UNARY, "Enqueue", EnqueueRequest.getDefaultInstance(), EnqueueResponse.getDefaultInstance());
        }
        return enqueueMethod;
    }

    public static synchronized MethodDescriptor<DequeueRequest, DequeueResponse> getDequeueMethod() {
        if (dequeueMethod == null) {
            dequeueMethod = method(MethodDescriptor.MethodType.UNARY, "Dequeue", DequeueRequest.getDefaultInstance(), DequeueResponse.getDefaultInstance());
        }
        return dequeueMethod;
    }

    public static synchronized MethodDescriptor<GetCurrentPositionRequest, ResultEnvelope> getGetCurrentPositionMethod() {
        if (getCurrentPositionMethod == null) {
            getCurrentPositionMethod = method(MethodDescriptor.MethodType.UNARY, "GetCurrentPosition", GetCurrentPositionRequest.getDefaultInstance(), ResultEnvelope.getDefaultInstance());
        }
        return getCurrentPositionMethod;
    }

    public static synchronized MethodDescriptor<QueueIdRequest2, QueueStatus> getQueueStatusMethod() {
        if (queueStatusMethod == null) {
            // Only QueueStatus is server streaming: one request yields a stream of QueueStatus
            // messages, while the other five calls each return a single response.
            queueStatusMethod = method(MethodDescriptor.MethodType.SERVER_STREAMING, "QueueStatus", QueueIdRequest2.getDefaultInstance(), QueueStatus.getDefaultInstance());
        }
        return queueStatusMethod;
    }

    public static synchronized MethodDescriptor<QueueIdRequest, QueueStatusResponse> getAckPositionMethod() {
        if (ackPositionMethod == null) {
            ackPositionMethod = method(MethodDescriptor.MethodType.UNARY, "AckPosition", QueueIdRequest.getDefaultInstance(), QueueStatusResponse.getDefaultInstance());
        }
        return ackPositionMethod;
    }
}
