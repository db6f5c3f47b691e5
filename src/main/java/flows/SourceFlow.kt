package flows

import kotlinx.coroutines.flow.Flow

/** A cold flow made by a flow builder (preference changes, config lookups), passed on as is. */
class SourceFlow<T>(private val upstream: Flow<T>) : Flow<T> by upstream
