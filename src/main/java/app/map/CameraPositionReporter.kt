package app.map

import android.os.RemoteException
import app.ui4.setIfNotEqual
import kotlinx.coroutines.delay
import map.model.CameraPositionInfo
import wc.a_2
import yc.f_2

class CameraPositionReporter(private val map: a_2)
{
    suspend operator fun invoke()
    {
        delay(100)

        // RemoteException is rethrown wrapped in f_2, so callers never receive it directly.
        val nowPos = try
        {
            map.a.f0()
        }
        catch (e: RemoteException)
        {
            throw f_2(e)
        }
        val nowTarget = nowPos.target
        val nowZoom = nowPos.zoom

        val info = CameraPositionInfo(nowZoom, nowTarget)
        // Zoom and target are published together in one CameraPositionInfo.
        MapManager.cameraLiveData.setIfNotEqual(info)
    }
}
