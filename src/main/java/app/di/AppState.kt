package app.di

import java.util.Date

/** Process-wide state of the location sync. */
object AppState {
    /** When a location batch last reached the UDP endpoint. */
    @JvmField
    var lastSyncTime: Date? = null
}
