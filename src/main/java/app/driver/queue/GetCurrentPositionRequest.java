package app.driver.queue;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class GetCurrentPositionRequest extends GeneratedMessageLite<GetCurrentPositionRequest, GetCurrentPositionRequest.Builder> implements MessageLiteOrBuilder {
    private static final GetCurrentPositionRequest DEFAULT_INSTANCE;
    private static volatile Parser<GetCurrentPositionRequest> PARSER;

    static {
        GetCurrentPositionRequest getCurrentPositionRequest = new GetCurrentPositionRequest();
        DEFAULT_INSTANCE = getCurrentPositionRequest;
        GeneratedMessageLite.registerDefaultInstance(GetCurrentPositionRequest.class, getCurrentPositionRequest);
    }

    public static GetCurrentPositionRequest getDefaultInstance() {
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
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 3:
                return new GetCurrentPositionRequest();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<GetCurrentPositionRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (GetCurrentPositionRequest.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<GetCurrentPositionRequest, Builder> {
        public Builder() {
            super(GetCurrentPositionRequest.getDefaultInstance());
        }
    }

    public static GetCurrentPositionRequest getSharedDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
}
