/*
 * Applies the first style from MapManager.mapStyleLiveData to the map, suspending until that
 * LiveData emits; the value is passed to setMapStyle unchanged.
 */
package app.map

import kotlinx.coroutines.flow.firstOrNull
import android.os.RemoteException
import androidx.lifecycle.asFlow
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.GoogleMap

class MapStyleLoader(private val map: GoogleMap)
{
    suspend operator fun invoke()
    {
        val style = MapManager.mapStyleLiveData.asFlow().firstOrNull() as MapStyleOptions?
        map.setMapStyle(style)
    }
}
