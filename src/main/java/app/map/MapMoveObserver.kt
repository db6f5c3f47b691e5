/*
 * Runs the map screen's first camera move and reports Loading, then Success, under the key
 * MAP_MOVE_FIRST through the fragment's view model. When the camera target still has latitude 0.0,
 * it waits for the view model's first location and moves the camera there at zoom 15. It then
 * suspends until the camera goes idle and waits on the map view. After that, an idle listener
 * launches CameraPositionReporter on each later stop.
 */
package app.map

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import android.location.Location
import android.os.RemoteException
import androidx.lifecycle.asFlow
import app.core.queue.Resource
import net.zallerel.map.utils.exts.toLatLng
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import net.zallerel.map.ui.MapFragment
import view.util.awaitViewDelay
import com.google.android.gms.maps.GoogleMap

class MapMoveObserver(private val fragment: MapFragment, private val viewModel: MapViewModel)
{
    suspend operator fun invoke()
    {
        try
        {
            val screenKey = "MAP_MOVE_FIRST"
            fragment.viewModel.setBinding(screenKey, Resource.Loading)
            fragment.viewModel.postState(screenKey, Resource.Loading)

            val map = MapManager.awaitMapView()
            if (map != null)
            {
                val currentPosition = map.cameraPosition
                val currentTarget = currentPosition.target
                // A latitude of exactly 0.0 is taken as no position set yet; any other target
                // leaves the camera where it is and goes straight to Success.
                if (currentTarget.latitude == 0.0)
                {
                    // first() suspends until location has a value; a value that is not a Location
                    // throws into the catch below.
                    val location = viewModel.location.asFlow().first() as Location
                    val latLng = location.toLatLng()

                    MapManager.moveCameraTo(map, latLng, 15f)
                    awaitMapMoved(
                        map
                    )

                    MapManager.mapView?.awaitViewDelay(350)
                }
            }

            fragment.viewModel.setBinding(screenKey, Resource.Success(Unit))
            fragment.viewModel.postState(screenKey, Resource.Success(Unit))
        }
        catch (e: Exception)
        {
            // Failures are only printed, so the binding and state for MAP_MOVE_FIRST stay at
            // Loading.
            e.printStackTrace()
        }
    }

    /**
     * Suspends until the callback fires; the camera's later stops then go to the position reporter
     * again, as MapReadyCallback set it up.
     */
    private suspend fun awaitMapMoved(map: GoogleMap) =
        suspendCoroutine { continuation -> map.setOnCameraIdleListener(MapReadyCallback(continuation)) }
            .also { map.setOnCameraIdleListener { MapManager.scope.launch { CameraPositionReporter(map)() } } }

    /**
     * Resumes the waiting continuation on the first idle event. A continuation may be resumed only
     * once, which is why awaitMapMoved replaces this listener right after it fires.
     */
    class MapReadyCallback(private val continuation: Continuation<Unit>) :
        GoogleMap.OnCameraIdleListener
    {
        override fun onCameraIdle()
        {
            continuation.resume(Unit)
        }
    }
}
