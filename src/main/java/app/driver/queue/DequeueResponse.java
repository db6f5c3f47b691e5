package app.driver.queue;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DequeueResponse extends GeneratedMessageLite<DequeueResponse, DequeueResponse.Builder> implements MessageLiteOrBuilder {
    public static final int DATA_FIELD_NUMBER = 1;
    private static final DequeueResponse DEFAULT_INSTANCE;
    private static volatile Parser<DequeueResponse> PARSER;
    private boolean data_;

    static {
        DequeueResponse dequeueResponse = new DequeueResponse();
        DEFAULT_INSTANCE = dequeueResponse;
        GeneratedMessageLite.registerDefaultInstance(DequeueResponse.class, dequeueResponse);
    }

    public static DequeueResponse getDefaultInstance() {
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
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", new Object[]{"data_"});
            case 3:
                return new DequeueResponse();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<DequeueResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (DequeueResponse.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<DequeueResponse, Builder> {
        public Builder(DequeueResponse defaultInstance) {
            super(defaultInstance);
        }
    }
}
