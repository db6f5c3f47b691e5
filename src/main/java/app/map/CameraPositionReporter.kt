/*
 * After a 100 ms pause, reads the map's current camera zoom and target and passes them as a
 * CameraPositionInfo to MapManager.cameraLiveData through setIfNotEqual.
 */
package app.map

import android.os.RemoteException
import app.ui4.setIfNotEqual
import kotlinx.coroutines.delay
import app.map.model.CameraPositionInfo
import com.google.android.gms.maps.GoogleMap

class CameraPositionReporter(private val map: GoogleMap)
{
    suspend operator fun invoke()
    {
        // The delay suspends, so invoke must run inside a coroutine; MapMoveObserver launches it
        // in MapManager.scope each time the camera goes idle.
        delay(100)

        val nowPos = map.cameraPosition
        val nowTarget = nowPos.target
        val nowZoom = nowPos.zoom

        val info = CameraPositionInfo(nowZoom, nowTarget)
        MapManager.cameraLiveData.setIfNotEqual(info)
    }
}
