package app.driver.queue;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class EnqueueRequest extends GeneratedMessageLite<EnqueueRequest, EnqueueRequest.Builder> implements MessageLiteOrBuilder {
    private static final EnqueueRequest DEFAULT_INSTANCE;
    public static final int LAT_FIELD_NUMBER = 2;
    public static final int LNG_FIELD_NUMBER = 3;
    private static volatile Parser<EnqueueRequest> PARSER;
    public static final int QUEUE_ID_FIELD_NUMBER = 1;
    private double lat_;
    private double lng_;
    private String queueId_ = "";

    static {
        EnqueueRequest enqueueRequest = new EnqueueRequest();
        DEFAULT_INSTANCE = enqueueRequest;
        GeneratedMessageLite.registerDefaultInstance(EnqueueRequest.class, enqueueRequest);
    }

    public static EnqueueRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setQueueId(EnqueueRequest enqueueRequest, String queueId) {
        enqueueRequest.getClass();
        queueId.getClass();
        enqueueRequest.queueId_ = queueId;
    }

    public static void setLat(EnqueueRequest enqueueRequest, double lat) {
        enqueueRequest.lat_ = lat;
    }

    public static void setLng(EnqueueRequest enqueueRequest, double lng) {
        enqueueRequest.lng_ = lng;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0000\u0003\u0000", new Object[]{"queueId_", "lat_", "lng_"});
            case 3:
                return new EnqueueRequest();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<EnqueueRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (EnqueueRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static EnqueueRequest getSharedDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<EnqueueRequest, Builder> {
        public Builder() {
            super(EnqueueRequest.getDefaultInstance());
        }

        public Builder setQueueId(String value) {
            copyOnWrite();
            EnqueueRequest.setQueueId(instance, value);
            return this;
        }

        public Builder setLat(double value) {
            copyOnWrite();
            EnqueueRequest.setLat(instance, value);
            return this;
        }

        public Builder setLng(double value) {
            copyOnWrite();
            EnqueueRequest.setLng(instance, value);
            return this;
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
}
