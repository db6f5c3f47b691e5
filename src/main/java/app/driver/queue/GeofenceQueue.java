package app.driver.queue;

import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class GeofenceQueue extends com.google.protobuf.GeneratedMessageLite<GeofenceQueue, GeofenceQueue.Builder>
    implements MessageLiteOrBuilder {

  public static final int ID_FIELD_NUMBER = 1;
  private String id_ = "";

  public final String getId() {
    return id_;
  }

  public static final int NAME_FIELD_NUMBER = 2;
  private String name_ = "";

  public final String getName() {
    return name_;
  }

  public static final int GEOFENCE_ID_FIELD_NUMBER = 3;
  private String geofenceId_ = "";

  public final String getGeofenceId() {
    return geofenceId_;
  }

  public static final int SLOT_FIELD_NUMBER = 4;
  private int slot_;

  public final int getSlot() {
    return slot_;
  }

  public static final int CURRENT_QUEUE_SIZE_FIELD_NUMBER = 5;
  private int currentQueueSize_;

  public final int getCurrentQueueSize() {
    return currentQueueSize_;
  }

  public static final int MAX_QUEUE_SIZE_FIELD_NUMBER = 6;
  private int maxQueueSize_;

  public final int getMaxQueueSize() {
    return maxQueueSize_;
  }

  public static final int VEHICLE_MODELS_FIELD_NUMBER = 7;
  private Internal.ProtobufList<
      String> vehicleModels_ = (Internal.ProtobufList<String>) (Internal.ProtobufList) emptyProtobufList();

  public static final int PARTNER_IDS_FIELD_NUMBER = 8;
  private Internal.ProtobufList<
      String> partnerIds_ = vehicleModels_;

  public static final int LOCATIONS_FIELD_NUMBER = 9;
  private Internal.ProtobufList<
      LatLng2> locations_ = (Internal.ProtobufList<LatLng2>) (Internal.ProtobufList) partnerIds_;

  public final Internal.ProtobufList<LatLng2> getLocationsList() {
    return locations_;
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        GeofenceQueue, Builder> {
    public Builder(GeofenceQueue defaultInstance) {
      super(defaultInstance);
    }
  }
  @Override
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    // Cases follow the ordinal order of the runtime's method enum.
    switch (method.ordinal()) {
      case 3: {
        return new GeofenceQueue();
      }
      case 4: {
        return new Builder(DEFAULT_INSTANCE);
      }
      case 2: {
          Object[] objects = new Object[] {
            "id_",
            "name_",
            "geofenceId_",
            "slot_",
            "currentQueueSize_",
            "maxQueueSize_",
            "vehicleModels_",
            "partnerIds_",
            "locations_",
            LatLng2.class,
          };
          String info = "\u0000\u0009\u0000\u0000\u0001\u0009\u0009\u0000\u0003\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0004\u0005\u0004\u0006\u0004\u0007\u021a\u0008\u021a\u0009\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser<GeofenceQueue> parser = PARSER;
        if (parser == null) {
          synchronized (GeofenceQueue.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<GeofenceQueue>(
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


  private static final GeofenceQueue DEFAULT_INSTANCE;
  static {
    GeofenceQueue defaultInstance = new GeofenceQueue();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      GeofenceQueue.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  public static GeofenceQueue getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<GeofenceQueue> PARSER;
}
