/*
 * Passes a value on to the downstream collector only when it equals true, dropping everything
 * else.
 */
package app.base.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class UiReadyFilterCollector<T : Any?>(val downstream: FlowCollector<T>) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		if (value == true) {
			downstream.emit(value)
		}
	}
}
