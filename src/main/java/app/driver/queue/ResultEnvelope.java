package app.driver.queue;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ResultEnvelope extends com.google.protobuf.GeneratedMessageLite<ResultEnvelope, ResultEnvelope.Builder>
    implements MessageLiteOrBuilder {

  private int bitField0_;
  public static final int MESSAGE_FIELD_NUMBER = 1;
  private String message_ = "";

  public static final int CODE_FIELD_NUMBER = 2;
  private int code_;

  public static final int DATA_FIELD_NUMBER = 3;
  private PositionResponse data_;

  public final PositionResponse getData() {
    return data_ == null ? PositionResponse.getDefaultInstance() : data_;
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<ResultEnvelope, Builder> {
    public Builder(ResultEnvelope defaultInstance) {
      super(defaultInstance);
    }
  }
  @Override
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    // Cases follow the ordinal order of the runtime's method enum.
    switch (method.ordinal()) {
      case 0: {
        // Memoized "is initialized" state.
        return (byte) 1;
      }
      case 1: {
        // Nothing to memoize.
        return null;
      }
      case 2: {
          Object[] objects = new Object[] {
            "bitField0_",
            "message_",
            "code_",
            "data_",
          };
          String info = "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0003\u1009\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new ResultEnvelope();
      }
      case 4: {
        return new Builder(DEFAULT_INSTANCE);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser<ResultEnvelope> parser = PARSER;
        if (parser == null) {
          synchronized (ResultEnvelope.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ResultEnvelope>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final ResultEnvelope DEFAULT_INSTANCE;
  static {
    ResultEnvelope defaultInstance = new ResultEnvelope();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ResultEnvelope.class, defaultInstance);
  }

  public static ResultEnvelope getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<ResultEnvelope> PARSER;

}
