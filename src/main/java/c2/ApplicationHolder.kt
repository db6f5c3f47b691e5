package c2

import android.app.Application

/**
 * Holds the process's Application, set once at startup by CoreAndroidInitializer.
 */
object ApplicationHolder {
    lateinit var application: Application
}
