/*
 * Shows the shared map inside this fragment's view and keeps it in sync with a MapViewModel shared
 * with the activity. onViewCreated attaches MapManager's MapView to the root view and starts a
 * move observer. It also routes mapInfo and viewEvents LiveData to their handlers. observeUiState
 * waits for the map and applies each pending state Event through binding jobs, and checkAndRun
 * skips events that are already consumed.
 */
package net.zallerel.map.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui4.Event
import app.core.queue.JobQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.map.BindingPaddingSuspendLambda
import app.map.LocationBindingJob
import app.map.MapManager
import app.map.MapMoveObserver
import app.map.MapViewModel
import app.map.MarkerBindingJob
import app.map.MoveBindingJob
import app.map.PolygonBindingJob
import app.map.PolylineBindingJob
import app.map.ShowMapInfoHandler
import java.util.UUID
import app.map.MapZoomUpdate
import app.map.model.HeatMapRegion
import app.map.model.MapMarker
import app.map.model.MapMove
import app.map.model.PolylineInfo
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

class MapFragment : Fragment() {
    // Shared with the hosting activity
    val viewModel: MapViewModel by lazy {
        val activity = requireActivity()
        ViewModelProvider(
            activity.viewModelStore,
            MapViewModel,
            activity.defaultViewModelCreationExtras,
        )[MapViewModel::class.java]
    }

    @JvmField
    val mapLifecycleHelper = JobQueue()
    /**
     * A new random key for each fragment instance, passed with the view to
     * MapManager.attachMapView.
     */
    val instanceKey = UUID.randomUUID().toString()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(net.zallerel.driver.app.R.layout.fragment_map, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        mapLifecycleHelper.shutdown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // === STEP 1: Attach the MapView ===
        val lifecycleOwner = viewLifecycleOwner
        val attachMapView: suspend CoroutineScope.() -> Unit = {
            if (MapManager.attachMapView(view as ViewGroup, instanceKey)) {
                viewModel.mapShownTime.value = System.currentTimeMillis()
            }
        }
        lifecycleOwner.lifecycleScope.launch(block = attachMapView)

        // === STEP 2: Enable move observe ===
        val mapViewModel = viewModel
        viewLifecycleOwner.lifecycleScope.launch { MapMoveObserver(this@MapFragment, mapViewModel)() }

        // === STEP 3: Observe LiveData ===
        // Registration of LiveData bindings
        val jobRef = Ref.ObjectRef<Job>()
        // jobRef starts with no Job, and the same ref is handed to the handler for every mapInfo
        // value.
        val showMapInfoHandler = ShowMapInfoHandler(jobRef, this)
        mapViewModel.mapInfo.observe(viewLifecycleOwner) { showMapInfoHandler(it) }

        // Event handler
        mapViewModel.viewEvents.observe(viewLifecycleOwner, { zoom -> lifecycleScope.launch { MapZoomUpdate(this@MapFragment, zoom)() } })
    }

    suspend fun observeUiState() {
        // States are applied in a fixed order; movement comes last so a consumed move event is
        // forced to run again whenever padding was just applied.
        val map = MapManager.awaitMapView() ?: return  // Exit if map is not ready

        // === LOCATION ===
        checkAndRun(viewModel.locationState.value, false) { LocationBindingJob(map, this).bind(it as MapMarker?) }

        // === MARKERS ===
        checkAndRun(viewModel.markerState.value, false) { MarkerBindingJob(map, this).bind(it as List<MapMarker>) }

        // === POLYGONSDATA ===
        checkAndRun(viewModel.polygonState.value, false) { PolygonBindingJob(map, this).bind(it as List<HeatMapRegion>) }

        // === POLYLINESDATA ===
        checkAndRun(viewModel.polylineState.value, false) { PolylineBindingJob(map, this).bind(it as List<PolylineInfo>) }

        // === PADDING ===
        val paddingTriggered =
            checkAndRun(viewModel.paddingState.value, false, BindingPaddingSuspendLambda(map, null) as suspend (Any?) -> Unit)

        // === MOVEMENT ===
        checkAndRun(viewModel.moveState.value, paddingTriggered) { MoveBindingJob(map).bind(it as MapMove) }
    }

    /**
     * Runs updateAction on an Event's content and returns true. It returns false and does nothing
     * for a null event, for an already consumed event unless canRunAnyway is set, or once the
     * coroutine is inactive. For example, a consumed move event with canRunAnyway true is applied
     * again.
     */
    suspend fun checkAndRun(
        observable: Event<*>?,
        canRunAnyway: Boolean,
        updateAction: suspend (Any?) -> Unit,
    ): Boolean {
        // Check if it's a new map binding data
        val event = observable ?: return false // Exit early if not
        // Skip if already applied and not forced to run
        if (event.consumed && !canRunAnyway) return false

        // Skip if the coroutine is no longer active
        if (!coroutineContext.isActive) return false

        // Apply update
        updateAction(event.content)

        // The event is marked consumed only after updateAction returns, so if the action throws
        // the event stays unconsumed and is still eligible on the next call.
        event.consumed = true
        return true
    }
}
