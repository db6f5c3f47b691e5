package app.map

import kotlinx.coroutines.flow.FlowKt
import android.os.RemoteException
import androidx.lifecycle.asFlow
import com.google.android.gms.maps.model.MapStyleOptions
import wc.a_2
import yc.f_2

class MapStyleLoader(private val map: a_2)
{
    suspend operator fun invoke()
    {
        // The style may be null and is passed on as is. RemoteException is rethrown wrapped in
        // f_2.
        val style = FlowKt.firstOrNull(MapManager.mapStyleLiveData.asFlow()) as MapStyleOptions?
        try
        {
            map.a.h0(style)
        }
        catch (e: RemoteException)
        {
            throw f_2(e)
        }
    }
}
