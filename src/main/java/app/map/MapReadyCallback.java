package app.map;

import android.os.RemoteException;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Ref;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import com.google.android.gms.maps.model.RuntimeRemoteException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Sets up a ready map. Each delegate call is wrapped because RemoteException is checked, and any
 * failure aborts the remaining setup.
 */
public final class MapReadyCallback implements OnMapReadyCallback {
    @Override
    public final void onMapReady(GoogleMap googleMap) {
        googleMap.clear();
        // The style loader runs on MapManager.scope without being awaited, so listener setup
        // continues at once.
        BuildersKt.launch(MapManager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new MapStyleLoader(googleMap).invoke(continuation));
        // Clicks on polygons and markers are consumed: they neither open an info window nor move
        // the camera. A marker's tag, the id it was drawn under, goes to MapManager.screenIdLiveData.
        googleMap.setOnPolygonClickListener(polygon -> MapManager.INSTANCE.getCameraMarkerLiveData().setValue(new app.ui4.Event<>(polygon)));
        googleMap.setOnMarkerClickListener(marker -> {
            MapManager.INSTANCE.getScreenIdLiveData().setValue(new app.ui4.Event<>((String) marker.getTag()));
            return true;
        });
        // Each time the camera settles, its position is reported through MapManager.cameraLiveData.
        googleMap.setOnCameraIdleListener(() -> BuildersKt.launch(MapManager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CameraPositionReporter(googleMap).invoke(continuation)));
    }
}
