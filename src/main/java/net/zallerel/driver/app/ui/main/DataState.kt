package net.zallerel.driver.app.ui.main

/** The outcome of a one-off action that a screen shows once and then resets to [Idle]. */
sealed class DataState<out T> {
    object Idle : DataState<Nothing>()

    data class Success<out T>(val data: T) : DataState<T>()

    data class Error(val message: String?) : DataState<Nothing>()
}
