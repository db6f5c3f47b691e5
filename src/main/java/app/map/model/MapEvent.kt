package app.map.model

sealed class MapEvent {
    /**
     * Asks MapFragment to draw the current state again; [loaded] means it is already drawn.
     */
    data class ShowInfo(@JvmField val loaded: Boolean) : MapEvent()
}
