/*
 * Keeps map polygons keyed by region id and group so each region is drawn once and later updated
 * in place. Lookups use a concurrent map off the main thread, while every map call runs on
 * Dispatchers.Main.
 */
package app.map.polygon

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.map.model.HeatMapRegion
import app.map.model.MarkerKey

class PolygonCache {
    val polygons = ConcurrentHashMap<MarkerKey, Polygon>()
    suspend fun getOrAddPolygon(
        map: GoogleMap,
        heatMapRegion: HeatMapRegion,
        groupId: String,
    ) {
        val isContains: Boolean
        val mapKey = MarkerKey(heatMapRegion.id, groupId)
        // Read before the lookup, so a polygon created just now is not updated a second time
        // below.
        isContains = polygons.containsKey(mapKey)
        val polygon =
            polygons[mapKey] ?: run {
                val newOption = PolygonOptions()
                newOption.add(*heatMapRegion.points.toTypedArray())
                // Zero stroke width hides the outline, so only the fill color shows.
                newOption.strokeWidth(0f)
                newOption.strokeColor(heatMapRegion.color)
                newOption.fillColor(heatMapRegion.color)
                withContext(Dispatchers.Main) {
                    map.addPolygon(newOption)
                }.also {
                    polygons[mapKey] = it
                }
            }
        if (isContains) {
            withContext(Dispatchers.Main) {
                polygon.points = heatMapRegion.points.toList()
                polygon.strokeColor = heatMapRegion.color
                polygon.fillColor = heatMapRegion.color
            }
        }
    }
}
