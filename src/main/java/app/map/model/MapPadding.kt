/*
 * The map's padding on each side, carried as one MapState value.
 */
package app.map.model

data class MapPadding(
    @JvmField val left: Int,
    @JvmField val top: Int,
    @JvmField val right: Int,
    @JvmField val bottom: Int,
) : MapState
