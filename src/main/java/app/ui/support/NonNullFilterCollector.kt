package app.ui.support

import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the values that are not null. */
class NonNullFilterCollector<T : Any>(private val downstream: FlowCollector<T>) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        if (value != null) downstream.emit(value)
    }
}
