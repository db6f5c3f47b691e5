package app.driver.queue;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class LocationQuery extends com.google.protobuf.GeneratedMessageLite<LocationQuery, LocationQuery.Builder>
    implements MessageLiteOrBuilder {

  public static final int LIMIT_FIELD_NUMBER = 1;
  private int limit_;

  /** Sets the page size to 20. */
  public static void setDefaultLimit(LocationQuery query) {
    query.limit_ = 20;
  }

  public static final int OFFSET_FIELD_NUMBER = 2;
  private int offset_;

  public static void resetOffset(LocationQuery query) {
    query.offset_ = 0;
  }

  public static final int LAT_FIELD_NUMBER = 3;
  private double lat_;

  public static void setLat(LocationQuery query, double lat) {
    query.lat_ = lat;
  }

  public static final int LNG_FIELD_NUMBER = 4;
  private double lng_;

  public static void setLng(LocationQuery query, double lng) {
    query.lng_ = lng;
  }

  public static LocationQuery defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static LocationQuery.Builder newBuilder() {
    return (LocationQuery.Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        LocationQuery, Builder> {
    public Builder() {
      super(LocationQuery.getDefaultInstance());
    }

    public Builder setLat(double value) {
      copyOnWrite();
      LocationQuery.setLat(instance, value);
      return this;
    }

    public Builder setLng(double value) {
      copyOnWrite();
      LocationQuery.setLng(instance, value);
      return this;
    }

    public Builder clearLimit() {
      copyOnWrite();
      instance.limit_ = 0;
      return this;
    }

    public Builder clearOffset() {
      copyOnWrite();
      LocationQuery.resetOffset(instance);
      return this;
      }
  }
  @Override
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    // Cases follow the ordinal order of the runtime's method enum.
    switch (method.ordinal()) {
      case 3: {
        return new LocationQuery();
      }
      case 4: {
        return new Builder();
      }
      case 2: {
          Object[] objects = new Object[] {
            "limit_",
            "offset_",
            "lat_",
            "lng_",
          };
          String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0000\u0004\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser<LocationQuery> parser = PARSER;
        if (parser == null) {
          synchronized (LocationQuery.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<LocationQuery>(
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


  private static final LocationQuery DEFAULT_INSTANCE;
  static {
    LocationQuery defaultInstance = new LocationQuery();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      LocationQuery.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  public static LocationQuery getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<LocationQuery> PARSER;

}
