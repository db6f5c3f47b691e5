package app.driver.queue;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class QueueIdRequest2 extends com.google.protobuf.GeneratedMessageLite<QueueIdRequest2, QueueIdRequest2.Builder>
    implements MessageLiteOrBuilder {

  public static final int QUEUE_ID_FIELD_NUMBER = 1;
  private String queueId_ = "";

  public static void setQueueId(
      QueueIdRequest2 request, String value) {
    // Throws NullPointerException for a null id.
    value.getClass();
  
    request.queueId_ = value;
  }

  public static QueueIdRequest2 defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static QueueIdRequest2.Builder newBuilder() {
    return (QueueIdRequest2.Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        QueueIdRequest2, Builder> {
    public Builder() {
      super(QueueIdRequest2.getDefaultInstance());
    }

    public Builder setQueueId(String value) {
      copyOnWrite();
      QueueIdRequest2.setQueueId(instance, value);
      return this;
    }

    public String getQueueId() {
      return instance.queueId_;
    }
  }
  @Override
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    // Cases follow the ordinal order of the runtime's method enum.
    switch (method.ordinal()) {
      case 3: {
        return new QueueIdRequest2();
      }
      case 4: {
        return new Builder();
      }
      case 2: {
          Object[] objects = new Object[] {
            "queueId_",
          };
          String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser<QueueIdRequest2> parser = PARSER;
        if (parser == null) {
          synchronized (QueueIdRequest2.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<QueueIdRequest2>(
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


  private static final QueueIdRequest2 DEFAULT_INSTANCE;
  static {
    QueueIdRequest2 defaultInstance = new QueueIdRequest2();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      QueueIdRequest2.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  public static QueueIdRequest2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<QueueIdRequest2> PARSER;

}
