package map.polyline

import android.os.RemoteException
import app.map.model.MarkerKey
import app.map.model.PolylineInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.RuntimeRemoteException

suspend fun drawPolyline(
        polylines:List<PolylineInfo>,
        polylineOptions: PolylineRenderer,
        mmsKey: String,
        googleMap: GoogleMap,
) {
    // Keys pair each id with mmsKey, so drawn polylines stored under any other mmsKey count as
    // stale and are removed.
    val incomePoly = polylines.map {
        MarkerKey(it.id,  mmsKey )
    }

    // Remove drawn polylines that are no longer part of the incoming set
    polylineOptions.polylines.filter {
        !incomePoly.contains(it.key)
    }.map {
        // A RemoteException from remove() becomes RuntimeRemoteException and stops both the
        // remaining removals and all additions.
        withContext(Dispatchers.Main) {
            try {
                it.value.remove()
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        polylineOptions.polylines.remove(it.key)
    }

    // Each incoming polyline is added, or reused if already drawn, and animated to its points.
    polylines.map {info->
        polylineOptions.addPolyline(googleMap,info,mmsKey)
    }


}
