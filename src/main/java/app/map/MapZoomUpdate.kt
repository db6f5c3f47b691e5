/*
 * Moves the camera to the view model's current location at the given zoom, doing nothing when no
 * map or location is available.
 */
package app.map

class MapZoomUpdate(private val fragment: net.zallerel.map.ui.MapFragment, private val zoom: Float?)
{
    suspend operator fun invoke()
    {
        val mapView = MapManager.awaitMapView() ?: return
        // zoom must be non-null; a null zoom throws here once a map is found.
        val zoomLevel = zoom!!
        val location = fragment.viewModel.currentLocation.value ?: return
        val latLng = com.google.android.gms.maps.model.LatLng(location.latitude, location.longitude)
        MapManager.moveCameraTo(mapView, latLng, zoomLevel)
    }
}
