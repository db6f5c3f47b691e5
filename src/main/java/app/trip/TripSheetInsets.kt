package app.trip

import android.view.WindowInsets
import app.support.FlowAwait
import app.ui.binding3.MainBinding
import app.ui4.ViewLayoutCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest

// FragmentTripBinding's listenerTopAsync and listenerBottomAsync: after each layout pass of the trip screen, once it has
// settled, the edges the map keeps clear (TopListenerCollector, BottomListenerCollector measure them).

@Suppress("UNCHECKED_CAST")
fun listenerTopAsync(binding: MainBinding): Flow<Int> = layoutFlow(binding)
    .transformLatest(TopFlatMapJob(binding, null) as suspend FlowCollector<Int>.(WindowInsets) -> Unit).distinctUntilChanged()

@Suppress("UNCHECKED_CAST")
fun listenerBottomAsync(binding: MainBinding): Flow<Int> = layoutFlow(binding)
    .transformLatest(BottomFlatMapJob(binding, null) as suspend FlowCollector<Int>.(WindowInsets) -> Unit).distinctUntilChanged()

private fun layoutFlow(binding: MainBinding): Flow<WindowInsets> =
    FlowAwait.flow { ViewLayoutCoroutine(binding.root).run(this) }
