/*
 * When the map is ready, applies whatever style MapManager.mapStyleLiveData holds at that moment.
 */
package app.map;

import android.os.RemoteException;

import com.google.android.gms.maps.model.MapStyleOptions;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class MapStyleCallback implements OnMapReadyCallback {
    @Override
    public final void onMapReady(GoogleMap googleMap) {
        // If nothing has been posted yet this is null, and setMapStyle(null) leaves the map
        // without custom styling.
        MapStyleOptions options = MapManager.mapStyleLiveData.getValue();
        googleMap.setMapStyle(options);
    }
}
