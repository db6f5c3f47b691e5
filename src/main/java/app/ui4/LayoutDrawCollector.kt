/*
 * Debounces emits: each emit cancels the pending timer and schedules a new Unit send after timeout
 * ms. The send happens only once that much time passes without another emit.
 */
package app.ui4

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class LayoutDrawCollector(
    private val timer: Ref.ObjectRef<Job?>,
    private val scope: ProducerScope<Unit>,
    private val timeout: Long
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        timer.element?.cancel()
        timer.element = scope.launch {
            DelayedEmitCoroutine(timeout, scope).run()
        }
    }
}
