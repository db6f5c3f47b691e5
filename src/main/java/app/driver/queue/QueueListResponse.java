package app.driver.queue;

import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class QueueListResponse extends com.google.protobuf.GeneratedMessageLite<QueueListResponse, QueueListResponse.Builder>
    implements MessageLiteOrBuilder {

  private int bitField0_;
  public static final int PAGINATE_FIELD_NUMBER = 1;
  private Pagination paginate_;

  public static final int DATA_FIELD_NUMBER = 2;
  private Internal.ProtobufList<
      GeofenceQueue> data_ = (Internal.ProtobufList<GeofenceQueue>) (Internal.ProtobufList) emptyProtobufList();

  public final Internal.ProtobufList<GeofenceQueue> getDataList() {
    return data_;
  }

  public static final int MESSAGE_FIELD_NUMBER = 3;
  private String message_ = "";

  public static final int CODE_FIELD_NUMBER = 4;
  private int code_;

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        QueueListResponse, Builder> {
    public Builder(QueueListResponse defaultInstance) {
      super(defaultInstance);
    }
  }
  @Override
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    // Cases follow the ordinal order of the runtime's method enum.
    switch (method.ordinal()) {
      case 3: {
        return new QueueListResponse();
      }
      case 4: {
        return new Builder(DEFAULT_INSTANCE);
      }
      case 2: {
          Object[] objects = new Object[] {
            "bitField0_",
            "paginate_",
            "data_",
            GeofenceQueue.class,
            "message_",
            "code_",
          };
          String info = "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u1009\u0000\u0002\u001b\u0003\u0208\u0004\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser<QueueListResponse> parser = PARSER;
        if (parser == null) {
          synchronized (QueueListResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<QueueListResponse>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case 0: {
      // Memoized "is initialized" state.
      return (byte) 1;
    }
    case 1: {
      // Nothing to memoize.
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final QueueListResponse DEFAULT_INSTANCE;
  static {
    QueueListResponse defaultInstance = new QueueListResponse();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      QueueListResponse.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  public static QueueListResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<QueueListResponse> PARSER;

}
