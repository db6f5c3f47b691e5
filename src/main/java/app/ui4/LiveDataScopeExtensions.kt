package app.ui4

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

/** Emits [value] into [scope] when it differs from the latest value and the caller is active. */
suspend fun <T> setIfChangedWhenActive(scope: LiveDataScope<T>, value: T) {
    if (currentCoroutineContext().isActive && scope.latestValue != value) scope.emit(value)
}
