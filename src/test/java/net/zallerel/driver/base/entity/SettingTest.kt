/*
 * Reads Setting from JSON with a plain Moshi adapter and checks how status() and type() derive the
 * working mode. The status string and the favorite destination's enable flag together decide
 * between OFFLINE, ONLINE and FIND_TRIP.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

class SettingTest {
    private val adapter = Moshi.Builder().build().adapter(Setting::class.java)

    private fun status(json: String) = adapter.fromJson(json)!!.status()

    @Test
    fun workingModeComesFromStatusAndFavoriteDestination() {
        assertEquals(Setting.Status.OFFLINE, status("""{"status":"OFFLINE"}"""))
        // The lowercase "online" still maps to ONLINE, and a disabled favorite destination leaves
        // the mode as plain online.
        assertEquals(Setting.Status.ONLINE, status("""{"status":"online","favorite_destination":{"enable":false}}"""))
        // An enabled favorite destination turns ONLINE into FIND_TRIP.
        assertEquals(Setting.Status.FIND_TRIP, status("""{"status":"ONLINE","favorite_destination":{"enable":true,"max_use":2}}"""))
        assertEquals(Setting.Type.IN_TRIP, adapter.fromJson("""{"status":"IN_TRIP"}""")!!.type())
        // An unknown or missing status counts as offline.
        assertEquals(Setting.Status.OFFLINE, status("{}"))
    }
}
