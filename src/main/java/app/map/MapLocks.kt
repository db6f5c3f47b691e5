package app.map

import java.util.WeakHashMap
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

private val locks = WeakHashMap<MapViewModel, MutableMap<String, Mutex>>()

/** Runs [block] holding the map's lock [key] (the home screen binds under "MAIN"): work under one key never interleaves. */
suspend fun <T> MapViewModel.withLock(key: String, block: suspend () -> T): T =
    synchronized(locks) { locks.getOrPut(this) { HashMap() }.getOrPut(key) { Mutex() } }.withLock { block() }
