package app.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.withResumed

/**
 * Suspends until [activity] is resumed, so that its views, its nav host and its fragment manager
 * are ready for a deep link to act on.
 */
suspend fun awaitReady(activity: ComponentActivity) = activity.lifecycle.withResumed { }

@JvmName("awaitReadyExtension")
suspend fun ComponentActivity.awaitReady() = awaitReady(this)
