package logging

import timber.log.Timber

/** The app's debug log: messages go to Timber. */
object AppLogger {
    fun d(message: String) = Timber.d(message)

    fun i(message: String) = Timber.i(message)
}
