/*
 * Sets up one process-wide map at app startup through the androidx.startup Initializer contract.
 * create launches a background setup coroutine in MapManager.scope on the IO dispatcher, then
 * builds a MapView with a touch listener, stores it in MapManager.mapView and requests the map
 * asynchronously. A LifecycleObserver on the process lifecycle then forwards create, start,
 * resume, pause, stop and destroy to that shared MapView, and all of this state lives in
 * MapManager.
 */
package net.zallerel.map

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.Initializer
import com.google.android.gms.maps.MapView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.map.MapManager
import app.map.MapManagerInitSuspendLambda
import app.map.MapReadyCallback
import app.map.MapTouchListener

class MapInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // === STEP 1: Start background setup on the IO dispatcher ===
        MapManager.scope.launch(Dispatchers.IO, block = MapManagerInitSuspendLambda(context, null) as suspend CoroutineScope.() -> Unit)
        // === STEP 2: Create MapView and attach touch listener ===
        MapManager.mapView = MapView(context).apply {
            setOnTouchListener(MapTouchListener())
        }
        // === STEP 3: Register MapReady callback ===
        MapManager.mapView?.getMapAsync(MapReadyCallback())
        // === STEP 4: Register lifecycle observer ===
        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleObserver())
    }

    /**
     * An empty list means no other initializer has to run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    // Forwards the process lifecycle to the shared MapView
    class LifecycleObserver : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            // The MapView gets a new empty Bundle, so no saved map state is restored here.
            MapManager.mapView?.onCreate(Bundle(0))
        }

        override fun onDestroy(platformOwner: LifecycleOwner) {
            // The scope is cancelled before the view is destroyed, so the setup coroutine launched
            // in create is cancelled along with the map.
            MapManager.scope.cancel()
            MapManager.mapView?.onDestroy()
        }

        override fun onPause(owner: LifecycleOwner) {
            MapManager.mapView?.onPause()
        }

        override fun onResume(owner: LifecycleOwner) {
            MapManager.mapView?.onResume()
        }

        override fun onStart(owner: LifecycleOwner) {
            MapManager.mapView?.onStart()
        }

        override fun onStop(owner: LifecycleOwner) {
            MapManager.mapView?.onStop()
        }
    }
}
