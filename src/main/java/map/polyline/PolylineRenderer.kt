/*
 * Keeps one map polyline per MarkerKey and grows each toward its target points. addPolyline reuses
 * the stored line for the id and mmsKey, or adds an empty one and stores it, then passes it to
 * animatePolyline. animatePolyline reads a start size, then either redraws once or extends the
 * drawn prefix step by step. Every awaitAnim call runs on Dispatchers.Main.
 */
package map.polyline

import android.graphics.Color
import android.os.SystemClock
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import app.map.model.MarkerKey
import app.map.model.PolylineInfo
import net.zallerel.map.utils.exts.addPolyline
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext
import kotlin.math.min
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Polyline

class PolylineRenderer {
     /**
      * drawPolyline also removes entries from this map.
      */
     val polylines: MutableMap<MarkerKey, Polyline> = ConcurrentHashMap()

    suspend fun addPolyline(map: GoogleMap, polyline: PolylineInfo, mmsKey: String){

        val addedPoly = polylines.getOrElse(
                MarkerKey(polyline.id,mmsKey)) {
            // A new line starts with no points.
            val path = map.addPolyline(emptyList(), Color.parseColor("#28BDBF"), polyline.geodesic)

            polylines.put(MarkerKey(polyline.id,mmsKey), path)
            path
        }

        animatePolyline(addedPoly,polyline.points,500)



    }

    // Grows the drawn path from its current length to all of [points] over [duration] ms
    suspend fun animatePolyline(polyline: Polyline, points: List<LatLng>, duration: Long){


        val startSize = withContext(Dispatchers.Main) { polyline.awaitAnimStartSize() }

        // When the target has no more points than the start size, there is no step animation, only
        // one redraw.
        if(startSize >= points.size) {
            withContext(Dispatchers.Main) { polyline.awaitAnimRedraw(points) }

            return
        }

        val start = SystemClock.uptimeMillis()
        val interpolator: Interpolator = LinearInterpolator()


        var t = 0.0f
        while(coroutineContext.isActive && t < 1) {
            val elapsed = SystemClock.uptimeMillis() - start
            t = interpolator.getInterpolation(elapsed.toFloat() / duration)
            // Linear blend of sizes: start 0, 10 points, 250 of 500 ms elapsed gives t 0.5 and 5
            // points.
            val size = ((1 - t) * startSize + t * points.size ).toInt()

            val newPoints = if(size > 0)
                points.toMutableList().subList(0, min(size, points.size)).toList()
            else
                emptyList()
            withContext(Dispatchers.Main) { polyline.awaitAnimFinish (newPoints)  }

            // Stops as soon as the full list is drawn, otherwise waits 15 ms per step.
            if(size == points.size) break
            delay(15)
        }


    }





}
