package app.driver.queue;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class QueueStatusResponse extends GeneratedMessageLite<QueueStatusResponse, QueueStatusResponse.Builder> implements MessageLiteOrBuilder {
    public static final int CODE_FIELD_NUMBER = 2;
    public static final int DATA_FIELD_NUMBER = 3;
    private static final QueueStatusResponse DEFAULT_INSTANCE;
    public static final int MESSAGE_FIELD_NUMBER = 1;
    private static volatile Parser<QueueStatusResponse> PARSER;
    private int bitField0_;
    private int code_;
    private boolean data_;
    private String message_ = "";

    static {
        QueueStatusResponse queueStatusResponse = new QueueStatusResponse();
        DEFAULT_INSTANCE = queueStatusResponse;
        GeneratedMessageLite.registerDefaultInstance(QueueStatusResponse.class, queueStatusResponse);
    }

    public static QueueStatusResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0003\u0007", new Object[]{"bitField0_", "message_", "code_", "data_"});
            case 3:
                return new QueueStatusResponse();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<QueueStatusResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (QueueStatusResponse.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<QueueStatusResponse, Builder> {
        public Builder(QueueStatusResponse defaultInstance) {
            super(defaultInstance);
        }
    }
}
