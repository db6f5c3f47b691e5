package map.polyline

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import kotlinx.coroutines.coroutineScope

// The steps of PolylineRenderer.animatePolyline; their bodies are the suspend lambdas beside this
// file. Callers run them on the main thread.

@Suppress("UNCHECKED_CAST")
private suspend fun <T> step(block: Any): T =
    coroutineScope { (block as suspend kotlinx.coroutines.CoroutineScope.() -> T).invoke(this) }

suspend fun Polyline.awaitAnimStartSize(): Int = step(AwaitAnimStartSize(this, null))

suspend fun Polyline.awaitAnimRedraw(points: List<LatLng>): Unit = step(AwaitAnimRedraw(this, points, null))

suspend fun Polyline.awaitAnimFinish(points: List<LatLng>): Unit = step(AwaitAnimFinish(this, points, null))
