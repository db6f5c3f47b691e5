package app.driver.queue;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class QueueStatus extends com.google.protobuf.GeneratedMessageLite<QueueStatus, QueueStatus.Builder>
    implements MessageLiteOrBuilder {

  public static final int POSITION_FIELD_NUMBER = 1;
  private int position_;

  public final int getPosition() {
    return position_;
  }

  public static final int STATUS_FIELD_NUMBER = 2;
  private String status_ = "";

  public static final int COLOR_STATUS_FIELD_NUMBER = 3;
  private String colorStatus_ = "";

  public final String getColorStatus() {
    return colorStatus_;
  }

  public static final int TEXT_STATUS_FIELD_NUMBER = 4;
  private String textStatus_ = "";

  public final String getTextStatus() {
    return textStatus_;
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        QueueStatus, Builder> {
    public Builder(QueueStatus defaultInstance) {
      super(defaultInstance);
    }
  }
  @Override
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    // Cases follow the ordinal order of the runtime's method enum.
    switch (method.ordinal()) {
      case 3: {
        return new QueueStatus();
      }
      case 4: {
        return new Builder(DEFAULT_INSTANCE);
      }
      case 2: {
          Object[] objects = new Object[] {
            "position_",
            "status_",
            "colorStatus_",
            "textStatus_",
          };
          String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0208\u0004\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser<QueueStatus> parser = PARSER;
        if (parser == null) {
          synchronized (QueueStatus.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<QueueStatus>(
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


  private static final QueueStatus DEFAULT_INSTANCE;
  static {
    QueueStatus defaultInstance = new QueueStatus();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      QueueStatus.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  public static QueueStatus getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<QueueStatus> PARSER;

}
