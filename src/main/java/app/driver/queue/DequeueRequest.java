package app.driver.queue;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DequeueRequest extends GeneratedMessageLite<DequeueRequest, DequeueRequest.Builder> implements MessageLiteOrBuilder {
    private static final DequeueRequest DEFAULT_INSTANCE;
    public static final int QUEUE_ID_FIELD_NUMBER = 1;
    private static volatile Parser<DequeueRequest> PARSER;
    private String queueId_ = "";

    static {
        DequeueRequest dequeueRequest = new DequeueRequest();
        DEFAULT_INSTANCE = dequeueRequest;
        GeneratedMessageLite.registerDefaultInstance(DequeueRequest.class, dequeueRequest);
    }

    public static DequeueRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setQueueId(DequeueRequest dequeueRequest, String queueId) {
        dequeueRequest.getClass();
        queueId.getClass();
        dequeueRequest.queueId_ = queueId;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"queueId_"});
            case 3:
                return new DequeueRequest();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<DequeueRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (DequeueRequest.class) {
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

    public static DequeueRequest getSharedDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<DequeueRequest, Builder> {
        public Builder() {
            super(DequeueRequest.getDefaultInstance());
        }

        public Builder setQueueId(String value) {
            copyOnWrite();
            DequeueRequest.setQueueId(instance, value);
            return this;
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
}
