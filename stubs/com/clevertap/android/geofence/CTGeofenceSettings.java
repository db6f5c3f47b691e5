// Stand-in for com.clevertap.android:clevertap-geofence-sdk's CTGeofenceSettings (not served).
package com.clevertap.android.geofence;

public final class CTGeofenceSettings {
    private final boolean backgroundLocationUpdates;

    CTGeofenceSettings(Builder builder) {
        this.backgroundLocationUpdates = builder.backgroundLocationUpdates;
    }

    /**
     * This builder holds only the background-updates flag; the SDK's builder also sets accuracy
     * and intervals.
     */
    public static final class Builder {
        boolean backgroundLocationUpdates;

        public Builder enableBackgroundLocationUpdates(boolean enable) {
            this.backgroundLocationUpdates = enable;
            return this;
        }

        public CTGeofenceSettings build() {
            return new CTGeofenceSettings(this);
        }
    }
}
