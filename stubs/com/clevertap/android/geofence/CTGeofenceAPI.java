// Stand-in for com.clevertap.android:clevertap-geofence-sdk's CTGeofenceAPI (not served): keeps the settings
// and the CleverTap instance it was started with; no geofences are registered.
package com.clevertap.android.geofence;

import android.content.Context;

import com.clevertap.android.sdk.CleverTapAPI;

public final class CTGeofenceAPI {
    private static CTGeofenceAPI instance;

    private CTGeofenceSettings settings;
    private CleverTapAPI cleverTapApi;

    private CTGeofenceAPI() {
    }

    public static synchronized CTGeofenceAPI getInstance(Context context) {
        if (instance == null) {
            instance = new CTGeofenceAPI();
        }
        return instance;
    }

    public void init(CTGeofenceSettings settings, CleverTapAPI cleverTapApi) {
        this.settings = settings;
        this.cleverTapApi = cleverTapApi;
    }

    public void triggerLocation() {
        if (cleverTapApi == null) {
            throw new IllegalStateException("CTGeofenceAPI is not initialized");
        }
    }
}
