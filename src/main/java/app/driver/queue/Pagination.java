package app.driver.queue;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Pagination extends com.google.protobuf.GeneratedMessageLite<Pagination, Pagination.Builder>
    implements MessageLiteOrBuilder {

  public static final int LIMIT_FIELD_NUMBER = 1;
  private int limit_;

  public static final int OFFSET_FIELD_NUMBER = 2;
  private int offset_;

  public static final int TOTAL_FIELD_NUMBER = 3;
  private int total_;

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        Pagination, Builder> {
    public Builder(Pagination defaultInstance) {
      super(defaultInstance);
    }
  }
  @Override
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    // Cases follow the ordinal order of the runtime's method enum.
    switch (method.ordinal()) {
      case 3: {
        return new Pagination();
      }
      case 4: {
        return new Builder(DEFAULT_INSTANCE);
      }
      case 2: {
          Object[] objects = new Object[] {
            "limit_",
            "offset_",
            "total_",
          };
          String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser<Pagination> parser = PARSER;
        if (parser == null) {
          synchronized (Pagination.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Pagination>(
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


  private static final Pagination DEFAULT_INSTANCE;
  static {
    Pagination defaultInstance = new Pagination();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      Pagination.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  private static volatile Parser<Pagination> PARSER;

}
