package app.driver.queue;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class LatLng2 extends com.google.protobuf.GeneratedMessageLite<LatLng2, LatLng2.Builder>
    implements MessageLiteOrBuilder {

  public static final int LAT_FIELD_NUMBER = 1;
  private double lat_;

  public final double getLat() {
    return lat_;
  }

  public static final int LNG_FIELD_NUMBER = 2;
  private double lng_;

  public final double getLng() {
    return lng_;
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        LatLng2, Builder> {
    public Builder(LatLng2 defaultInstance) {
      super(defaultInstance);
    }
  }
  @Override
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    // Cases follow the ordinal order of the runtime's method enum.
    switch (method.ordinal()) {
      case 3: {
        return new LatLng2();
      }
      case 4: {
        return new Builder(DEFAULT_INSTANCE);
      }
      case 2: {
          Object[] objects = new Object[] {
            "lat_",
            "lng_",
          };
          String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0000\u0002\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser<LatLng2> parser = PARSER;
        if (parser == null) {
          synchronized (LatLng2.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<LatLng2>(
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


  private static final LatLng2 DEFAULT_INSTANCE;
  static {
    LatLng2 defaultInstance = new LatLng2();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      LatLng2.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  private static volatile Parser<LatLng2> PARSER;

}
