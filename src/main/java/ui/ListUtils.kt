package ui

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** Small helpers the screens share: list builders and the nav controller of a nav host. */
object ListUtils {
    /** One item as a list, for the single-item map layers (a heat map region). */
    @JvmStatic
    fun <T> toList(item: T): List<T> = kotlin.collections.listOf(item)

    /** A route line as the map's polyline layer. */
    @JvmStatic
    fun toList(route: maps.RouteLine): List<app.map.model.PolylineInfo> =
        kotlin.collections.listOf(app.map.model.PolylineInfo(route.id, route.listPoint))

    @JvmStatic
    fun <T> listOf(vararg items: T): List<T> = items.toList()

    @JvmStatic
    fun <T> of(vararg items: T): List<T> = items.toList()

    @JvmStatic
    fun <T> singletonList(item: T): List<T> = kotlin.collections.listOf(item)

    @JvmStatic
    fun <T> getList(item: T): List<T> = kotlin.collections.listOf(item)

    /** The list holding just [key]: the request keys a result handler accepts. */
    @JvmStatic
    fun getStringList(key: String): List<String> = kotlin.collections.listOf(key)

    /** The controller of the NavHostFragment in the container [id] of [activity]. */
    @JvmStatic
    fun findNavController(activity: FragmentActivity, id: Int): NavController =
        (activity.supportFragmentManager.findFragmentById(id) as NavHostFragment).navController
}
