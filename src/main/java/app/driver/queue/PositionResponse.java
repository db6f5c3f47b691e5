package app.driver.queue;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PositionResponse extends GeneratedMessageLite<PositionResponse, PositionResponse.Builder> implements MessageLiteOrBuilder {
    public static final int COLOR_STATUS_FIELD_NUMBER = 4;
    private static final PositionResponse DEFAULT_INSTANCE;
    private static volatile Parser<PositionResponse> PARSER = null;
    public static final int POSITION_FIELD_NUMBER = 1;
    public static final int QUEUE_FIELD_NUMBER = 3;
    public static final int STATUS_FIELD_NUMBER = 2;
    public static final int TEXT_STATUS_FIELD_NUMBER = 5;
    private int bitField0_;
    private int position_;
    private GeofenceQueue queue_;
    private String status_ = "";
    private String colorStatus_ = "";
    private String textStatus_ = "";

    static {
        PositionResponse positionResponse = new PositionResponse();
        DEFAULT_INSTANCE = positionResponse;
        GeneratedMessageLite.registerDefaultInstance(PositionResponse.class, positionResponse);
    }

    public static PositionResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getColorStatus() {
        return this.colorStatus_;
    }

    public final int getPosition() {
        return this.position_;
    }

    public final GeofenceQueue getQueue() {
        GeofenceQueue geofenceQueue = this.queue_;
        return geofenceQueue == null ? GeofenceQueue.getDefaultInstance() : geofenceQueue;
    }

    public final String getTextStatus() {
        return this.textStatus_;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u1009\u0000\u0004\u0208\u0005\u0208", new Object[]{"bitField0_", "position_", "status_", "queue_", "colorStatus_", "textStatus_"});
            case 3:
                return new PositionResponse();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<PositionResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (PositionResponse.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<PositionResponse, Builder> {
        public Builder(PositionResponse defaultInstance) {
            super(defaultInstance);
        }
    }
}
