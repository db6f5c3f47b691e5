/*
 * Syncs one group's map polygons with the requested regions: stale ones leave the map and cache,
 * then every region is drawn or updated through the cache.
 */
package app.map.polygon

import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.map.model.HeatMapRegion
import app.map.model.MarkerKey

internal suspend fun drawPolygon(
    heatMapRegions: List<HeatMapRegion>,
    polygonCache: PolygonCache,
    groupId: String,
    mapHandle: GoogleMap,
) {
    // Keys pair region id with groupId, so a cached polygon survives only when both match.
    val realMarkerIds = heatMapRegions.map { MarkerKey(it.id, groupId) }
    val polygonMarkers = polygonCache.polygons
    // Remove polygons whose regions are no longer requested
    polygonMarkers
        .filter { !realMarkerIds.contains(it.key) }
        .map {
            // Map objects are removed on the main thread; the cache entry goes after.
            withContext(Dispatchers.Main) {
                it.value.remove()
            }
            polygonCache.polygons.remove(it.key)
        }
    heatMapRegions.forEach {
        polygonCache.getOrAddPolygon(mapHandle, it, groupId)
    }
}
