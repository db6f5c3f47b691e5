package app.driver.queue;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class QueueIdRequest extends GeneratedMessageLite<QueueIdRequest, QueueIdRequest.Builder> implements MessageLiteOrBuilder {
    private static final QueueIdRequest DEFAULT_INSTANCE;
    public static final int QUEUE_ID_FIELD_NUMBER = 1;
    private static volatile Parser<QueueIdRequest> PARSER;
    private String queueId_ = "";

    static {
        QueueIdRequest queueIdRequest = new QueueIdRequest();
        DEFAULT_INSTANCE = queueIdRequest;
        GeneratedMessageLite.registerDefaultInstance(QueueIdRequest.class, queueIdRequest);
    }

    public static QueueIdRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setQueueId(QueueIdRequest queueIdRequest, String queueId) {
        queueIdRequest.getClass();
        queueId.getClass();
        queueIdRequest.queueId_ = queueId;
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
                return new QueueIdRequest();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<QueueIdRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (QueueIdRequest.class) {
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

    public static QueueIdRequest getSharedDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<QueueIdRequest, Builder> {
        public Builder() {
            super(QueueIdRequest.getDefaultInstance());
        }

        public Builder setQueueId(String value) {
            copyOnWrite();
            QueueIdRequest.setQueueId(instance, value);
            return this;
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
}
