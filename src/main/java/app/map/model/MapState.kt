package app.map.model

/**
 * A single value that the map screen draws as a whole: a camera move, the padding or the
 * my-location marker. MapViewModel wraps each new one in an Event for MapFragment.
 */
interface MapState
